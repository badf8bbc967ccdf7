// Stand-in for the second ad SDK's interstitial listener; onNoAD is the failure report.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

	public abstract void onADReceive();

	public abstract void onNoAD(AdError error);
}
