package com.valtaza.piano.lib.model;

import com.blankj.utilcode.util.x_2;
import com.valtaza.piano.lib.widget.PianoConst;
import com.valtaza.piano.lib.widget.StaffNote;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Settings and count of the note-reading exercises, kept in the SharedPreferences file "staffExercise", and the
 * notes of the next exercise.
 */
public class StaffManager {
    private static final String KEY_EXERCISE_COUNT = "key_exercise_count";
    private static final String KEY_CLEF_TYPE = "key_clef_type";
    private static final String KEY_SHOW_PROMPT = "key_show_prompt";
    /** Notes in one exercise. */
    private static final int NOTE_COUNT = 4;

    private static StaffManager sInstance;

    private final Random random = new Random();

    public static synchronized StaffManager getInstance() {
        if (sInstance == null) {
            sInstance = new StaffManager();
        }
        return sInstance;
    }

    /** Looked up on each use, so it is always the running application's store. */
    private static x_2 spUtils() {
        return x_2.a("staffExercise");
    }

    public int getExerciseCount() {
        return spUtils().a.getInt(KEY_EXERCISE_COUNT, 0);
    }

    public void completeOneExercise() {
        spUtils().a.edit().putInt(KEY_EXERCISE_COUNT, getExerciseCount() + 1).apply();
    }

    public boolean isShowPrompt() {
        return spUtils().a.getBoolean(KEY_SHOW_PROMPT, true);
    }

    public void setShowPrompt(boolean showPrompt) {
        spUtils().e(KEY_SHOW_PROMPT, showPrompt);
    }

    /** The chosen clef, HIGH until one is chosen. */
    public StaffClefType getStaffClefType() {
        String name = spUtils().b(KEY_CLEF_TYPE);
        for (StaffClefType type : StaffClefType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return StaffClefType.HIGH;
    }

    public void setStaffClefType(StaffClefType type) {
        spUtils().d(KEY_CLEF_TYPE, type.name());
    }

    /**
     * NOTE_COUNT random white keys of one staff: treble C4..C6 or bass C2..B3 (HIGH_LOW picks the staff by
     * chance), all with the same isLow.
     */
    public List<StaffNote> next() {
        StaffClefType type = getStaffClefType();
        boolean isLow = type == StaffClefType.LOW || (type == StaffClefType.HIGH_LOW && random.nextBoolean());
        int min = isLow ? 36 : 60;
        int max = isLow ? 59 : 84;
        List<Integer> codes = new ArrayList<>();
        for (int code : PianoConst.WHITEKEY_CODE) {
            if (code >= min && code <= max) {
                codes.add(code);
            }
        }
        List<StaffNote> notes = new ArrayList<>();
        for (int i = 0; i < NOTE_COUNT; i++) {
            notes.add(new StaffNote(codes.get(random.nextInt(codes.size())), isLow));
        }
        return notes;
    }
}
