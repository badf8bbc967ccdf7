// Stand-in for the first ad SDK's splash listener interface; a(String) is the failure report.
package com.baidu.mobads;

public interface m {

	void a();

	void a(String reason);

	void b();

	void c();
}
