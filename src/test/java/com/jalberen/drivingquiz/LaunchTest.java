/*
 * Launches the app through the splash and checks that the main screen's list shows exactly the
 * three subject rows, in this order, as read by AppHost.rows.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

import standin.AppHost;

public class LaunchTest extends HostedAppTest {

	@Test
	public void splashReachesTheMainScreenWithItsThreeSubjects() throws Exception {
		JalbeRenActivity main = launchToMain();
		assertNotNull("the splash opened no main screen", main);
		assertEquals(Arrays.asList("注意事项", "科目一", "科目四"),
				AppHost.rows((ListView) main.findViewById(R.id.lv_main)));
	}
}
