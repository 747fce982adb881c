// Stand-in for an obfuscated ad loader of the GroMore Kuaishou adapter; only the dead NamedTask calls it.
package B;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public interface A_2 {
    void a(Context context, MediationAdSlotValueSet slot);
}
