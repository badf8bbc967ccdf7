// Stand-in for the first ad SDK's interstitial listener interface; a() is "ready", a(String) the failure report.
package com.baidu.mobads;

public interface k {

	void a();

	void b();

	void c();

	void a(j ad);

	void a(String reason);
}
