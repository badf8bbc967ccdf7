package com.jalberen.drivingquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.jalberen.app.AppContext;
import com.jalberen.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.ApiServer;

/**
 * Runs each test in the app's host as the start does: the stand-in server on this machine, the app
 * pointed at it, the device prepared, and the question bank copied anew on the first start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedAppTest {

	protected ApiServer server;
	protected File settings;

	@Before
	public void startHost() throws Exception {
		settings = File.createTempFile("server", ".properties");
		Properties defaults = load(new File("stubs/standin/server.properties"));
		defaults.setProperty("files_dir", new File("stubs/standin/files").getAbsolutePath());
		save(defaults);
		server = new ApiServer(0, settings);
		server.start();
		AppHost.pointAt("http://127.0.0.1:" + server.getPort());
		AppHost.prepareDevice();
		FileUtil.sdcardRoot = Environment.getExternalStorageDirectory().getPath() + "/";
		AppContext.instance = new AppContext();
		new File("/data/data/com.jalberen.zwjkbd2018/database/ksdb").delete();
	}

	@After
	public void stopHost() throws Exception {
		// the app's worker threads of this test end here, so that none reaches into the next test
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof ExamCountdownThread) {
				t.interrupt();
			} else if (t.getClass().getName().startsWith("com.jalberen.")) {
				t.join(5000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		server.stop();
		settings.delete();
	}

	/** Changes one setting of the stand-in server; its next reply follows it. */
	protected void setting(String key, String value) throws Exception {
		Properties p = load(settings);
		p.setProperty(key, value);
		save(p);
	}

	/** Starts the app from its launcher and runs the splash on to the main screen. */
	protected JalbeRenActivity launchToMain() throws Exception {
		AppHost.launch();
		Activity[] main = new Activity[1];
		AppHost.runUntil(() -> (main[0] = next()) != null, 10000);
		// the first start copies the question bank in the background (MainDatabaseInitThread)
		AppHost.runUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof MainDatabaseInitThread), 10000);
		return (JalbeRenActivity) main[0];
	}

	/** The screen the app started last, created and resumed, or null. */
	protected static <T extends Activity> T next() {
		try {
			return AppHost.followStarted();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Properties load(File f) throws Exception {
		Properties p = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
			p.load(in);
		}
		return p;
	}

	private void save(Properties p) throws Exception {
		try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(settings), StandardCharsets.UTF_8)) {
			p.store(out, null);
		}
	}
}
