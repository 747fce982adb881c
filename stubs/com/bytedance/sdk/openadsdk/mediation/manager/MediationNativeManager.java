// Stand-in for the GroMore mediation part of the Pangle (CSJ) ad SDK: the mediation state of a feed ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean hasDislike();
}
