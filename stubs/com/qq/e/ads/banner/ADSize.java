// Stand-in for the second ad SDK's banner size constant.
package com.qq.e.ads.banner;

public final class ADSize {

	public static final ADSize BANNER = new ADSize();

	private ADSize() {
	}
}
