// Stand-in for the first ad SDK's global banner keywords: keeps nothing.
package com.baidu.mobads;

public class a_2 {

	public static void a(String[] keywords) {
	}
}
