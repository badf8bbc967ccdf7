// Stand-in for the first ad SDK's global ad settings: keeps nothing, shows no ad.
package com.baidu.mobads;

public class AdSettings {

	public static void setKey(String[] keywords) {
	}
}
