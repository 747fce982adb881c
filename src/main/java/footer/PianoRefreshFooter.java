package footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** The line shown below a list while it loads more. */
public class PianoRefreshFooter extends TextView implements RefreshFooter {

    public PianoRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在加载…");
    }
}
