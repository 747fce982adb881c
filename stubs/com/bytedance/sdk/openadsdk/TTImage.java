// Stand-in for the Pangle (CSJ) ad SDK's TTImage: an ad image address.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
