// Stand-in for the Android device that hosts the app: runs it under Robolectric as a phone would.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.app.UrlConfig;
import com.jalberen.drivingquiz.R;
import com.jalberen.net.ApiClient;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

public class AppHost {

	/** The setting that names the server the app talks to. */
	public static final String SERVER_PROPERTY = "standin.server";

	/** Points the app's own server settings (ApiClient and UrlConfig) at the given address. */
	public static void pointAt(String url) {
		ApiClient.baseUrl = url;
		ApiClient.apiUrl = url + "/api.aspx";
		UrlConfig.baseUrlOverride = url + "/";
		UrlConfig.webServiceUrl = UrlConfig.getBaseUrl() + "JKTong.asmx";
		UrlConfig.videoPlayerUrl = UrlConfig.getBaseUrl() + "videoplayer.aspx?path=";
		UrlConfig.docUrl = UrlConfig.getBaseUrl() + "Doc/";
		UrlConfig.adUrl = UrlConfig.getBaseUrl() + "ad.aspx";
		UrlConfig.apkUrl = UrlConfig.getBaseUrl() + "AppFile/JalbeRen.apk";
		UrlConfig.schoolIntroUrl = UrlConfig.getBaseUrl() + "dschoolintro.aspx";
	}

	/** The device id (IMEI) of the phone that the host stands for. */
	public static final String DEVICE_ID = "860000000000001";

	/**
	 * What a phone has and Robolectric does not: a connected network, mounted external storage, a
	 * signing certificate for the package (one that is not the app's own), a device id, and a media
	 * player that prepares what it can read (a local file that holds bytes, or an http address that
	 * answers) and fails on anything else.
	 */
	public static void prepareDevice() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		info.signatures = new Signature[] { new Signature("30820100") };
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
		ShadowMediaPlayer.setMediaInfoProvider(source -> readable(ReflectionHelpers.getField(source, "dataSource"))
				? new ShadowMediaPlayer.MediaInfo(1000, 0) : null);
	}

	/** Whether a player's source can be read: a file with bytes, or an http address that answers 200. */
	static boolean readable(String source) {
		if (!source.startsWith("http://") && !source.startsWith("https://")) {
			return new File(source).length() > 0;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
			conn.setConnectTimeout(2000);
			conn.setReadTimeout(2000);
			try {
				return conn.getResponseCode() == 200;
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return false;
		}
	}

	/** Starts the launcher activity that the manifest names, as the home screen would. */
	public static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
		return start(Class.forName(launcher.activityInfo.name), intent);
	}

	/** Creates, starts and resumes the activity for an intent, as Android does for startActivity. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Class<?> activityClass, Intent intent) {
		return (T) Robolectric.buildActivity((Class<T>) activityClass, intent).setup().get();
	}

	/** Starts the screen that the app asked for last, or returns null when it asked for none. */
	public static <T extends Activity> T followStarted() throws ClassNotFoundException {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null || next.getComponent() == null) {
			return null;
		}
		return start(Class.forName(next.getComponent().getClassName()), next);
	}

	/** Runs the main looper, in real and in looper time, until the condition holds or the time is out. */
	public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}

	/** The texts that a view shows, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/** The texts of each row that a list shows. */
	public static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			out.add(String.join(" ", texts(adapter.getView(i, null, list))));
		}
		return out;
	}

	/** The run that the start command makes: the app from its launcher to the main screen. */
	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void startApp() throws Exception {
			pointAt(System.getProperty(SERVER_PROPERTY));
			prepareDevice();
			Activity splash = launch();
			System.out.println("started " + splash.getClass().getSimpleName());
			Activity[] main = new Activity[1];
			runUntil(() -> {
				try {
					main[0] = followStarted();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				return main[0] != null;
			}, 10000);
			if (main[0] == null) {
				throw new AssertionError("the splash did not open the main screen");
			}
			runUntil(() -> false, 3000);
			System.out.println("main screen: " + main[0].getClass().getSimpleName());
			System.out.println("  title: " + ((TextView) main[0].findViewById(R.id.title)).getText());
			for (String row : rows((ListView) main[0].findViewById(R.id.lv_main))) {
				System.out.println("  subject: " + row);
			}
			System.out.println("  car type: " + ((TextView) main[0].findViewById(R.id.car_type)).getText());
		}
	}

	/** Starts the stand-in server, then the app; args: [port] [settings file]. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		File settings = new File(args.length > 1 ? args[1] : "stubs/standin/server.properties");
		ApiServer server = new ApiServer(port, settings);
		server.start();
		System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
		System.out.println("stand-in server on " + System.getProperty(SERVER_PROPERTY));
		Result result = JUnitCore.runClasses(Run.class);
		server.stop();
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

}
