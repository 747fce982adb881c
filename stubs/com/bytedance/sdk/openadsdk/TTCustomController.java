// Stand-in for the Pangle (CSJ) ad SDK's TTCustomController: the base of the app's privacy switches
// (ad.AdCustomController); the stand-in SDK reads none of them.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
