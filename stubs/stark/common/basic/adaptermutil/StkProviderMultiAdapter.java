// Stand-in for the stark app framework's provider-based list adapter: a BRVAH
// BaseProviderMultiAdapter whose rows are all of one item type.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/** Every row has the item type given to the constructor (1 by default). */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final int mType;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int type) {
        mType = type;
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mType;
    }
}
