package flc.ast.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.x_2;
import com.google.gson.reflect.TypeToken;
import com.valtaza.midi.lib.model.MidFileBean;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The collections (lessons, piano scores, songs) and the metronome timer switch, in one preferences
 * store. Lists are kept as Gson JSON; a getter returns null while nothing is stored.
 */
public final class CollectionStore {
    public static final x_2 store = x_2.a("collection");

    private static final String KEY_TEACH = "key_piano_teach_list";
    private static final String KEY_SCORE = "key_piano_score_list";
    private static final String KEY_SONG = "key_song_collection_list";
    private static final Type RES_LIST = new TypeToken<List<StkResBean>>() {}.getType();
    private static final Type SONG_LIST = new TypeToken<List<MidFileBean>>() {}.getType();

    public static List<StkResBean> getTeachList() {
        return GsonUtils.fromJson(store.b(KEY_TEACH), RES_LIST);
    }

    public static List<StkResBean> getPianoScoreList() {
        return GsonUtils.fromJson(store.b(KEY_SCORE), RES_LIST);
    }

    public static void savePianoScoreList(List<StkResBean> list) {
        store.d(KEY_SCORE, GsonUtils.toJson(list));
    }

    public static List<MidFileBean> getSongList() {
        return GsonUtils.fromJson(store.b(KEY_SONG), SONG_LIST);
    }
}
