// Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the app calls none of its members.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
