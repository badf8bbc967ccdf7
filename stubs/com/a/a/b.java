// Stand-in for an analytics SDK's page hooks (a = pause, b = resume): does nothing.
package com.a.a;

import android.content.Context;

public class b {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
