package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.ui.StaffExerciseActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.MetronomeFragment;
import flc.ast.fragment.ScoreFragment;

/**
 * Home screen: entries to the keyboard, free play, the staff exercise and the three collections,
 * and the score and metronome tabs, shown and hidden in one container.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final Fragment mScoreFragment = new ScoreFragment();
    private final Fragment mMetronomeFragment = new MetronomeFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        showTab(mScoreFragment, mMetronomeFragment);
    }

    /** A tab is added the first time it shows, so a fragment is never hidden before it has a view. */
    private void showTab(Fragment show, Fragment hide) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hide.isAdded()) {
            transaction.hide(hide);
        }
        (show.isAdded() ? transaction.show(show) : transaction.add(R.id.flTabs, show)).commitNow();
        findViewById(R.id.tvTabScore).setSelected(show == mScoreFragment);
        findViewById(R.id.tvTabMetronome).setSelected(show == mMetronomeFragment);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvPiano) {
            startActivity(PianoActivity.class);
        } else if (id == R.id.tvFreePlay) {
            startActivity(PianoFreeTrainActivity.class);
        } else if (id == R.id.tvStaff) {
            startActivity(StaffExerciseActivity.class);
        } else if (id == R.id.tvTabScore || id == R.id.tvTabMetronome) {
            boolean score = id == R.id.tvTabScore;
            showTab(score ? mScoreFragment : mMetronomeFragment, score ? mMetronomeFragment : mScoreFragment);
        } else {
            CollectionActivity.collectionType = id == R.id.tvSongCollect ? 5 : id == R.id.tvScoreCollect ? 2 : 1;
            startActivity(CollectionActivity.class);
        }
    }
}
