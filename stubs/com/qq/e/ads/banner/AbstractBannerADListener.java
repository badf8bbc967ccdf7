// Stand-in for the second ad SDK's banner listener; onNoAD is the failure report.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {

	public abstract void onADReceiv();

	public abstract void onNoAD(AdError error);
}
