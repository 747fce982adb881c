// Stand-in for the GroMore Kuaishou adapter's MediationAdSlotValueSet (only the dead NamedTask names it).
package com.bytedance.msdk.adapter.ks.base.config;

public interface MediationAdSlotValueSet {
}
