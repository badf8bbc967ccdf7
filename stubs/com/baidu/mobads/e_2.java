// Stand-in for the first ad SDK's banner listener interface; a(String) is the failure report.
package com.baidu.mobads;

import org.json.JSONObject;

public interface e_2 {

	void a();

	void a(String reason);

	void a(d_2 view);

	void a(JSONObject info);

	void b(JSONObject info);

	void c(JSONObject info);
}
