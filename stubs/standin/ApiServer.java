// Stand-in for the app's own web server (api.aspx, its web pages and the update file), run on this machine.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers GET /api.aspx?method=... as {"status":1,"value":"<json>"}, from what it has recorded and from a
 * settings file read at each request; serves the pages ad.aspx, dschoolintro.aspx and
 * zhifubao/defaultPage2.aspx, and the files under the "files" folder beside the settings file (or the
 * folder the setting files_dir names) at /files/...
 */
public class ApiServer {

	private final int wantedPort;
	private final File settings;
	private final Map<String, List<Map<String, String>>> records = new ConcurrentHashMap<>();
	private final Set<String> paid = ConcurrentHashMap.newKeySet();
	private HttpServer server;

	public ApiServer(int port, File settings) {
		this.wantedPort = port;
		this.settings = settings;
	}

	public synchronized void start() throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), wantedPort), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The port listened on once started (the one asked for before). */
	public synchronized int getPort() {
		return server != null ? server.getAddress().getPort() : wantedPort;
	}

	/** Every api.aspx request recorded for that method, oldest first; each map holds the query parameters. */
	public List<Map<String, String>> requests(String method) {
		List<Map<String, String>> list = records.get(method);
		if (list == null) return Collections.emptyList();
		synchronized (list) {
			return Collections.unmodifiableList(new ArrayList<>(list));
		}
	}

	/** For tests only: checkIsCharge answers paid (resCode "1") for this mac from now on. */
	public void markPaid(String mac) {
		paid.add(mac);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("/api.aspx".equalsIgnoreCase(path)) {
				api(ex);
			} else if ("/ad.aspx".equalsIgnoreCase(path)) {
				page(ex, path, "推荐", "暂无推荐内容。");
			} else if ("/dschoolintro.aspx".equalsIgnoreCase(path)) {
				page(ex, path, "驾校介绍", "暂无驾校介绍。");
			} else if ("/zhifubao/defaultPage2.aspx".equalsIgnoreCase(path)) {
				page(ex, path, "支付", "本机服务器不收款。");
			} else if (path.startsWith("/files/")) {
				file(ex, path);
			} else {
				reply(ex, 404, "text/plain", "not found", path + " -> 404");
			}
		} finally {
			ex.close();
		}
	}

	private void api(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String method = q.getOrDefault("method", "");
		records.computeIfAbsent(method, k -> Collections.synchronizedList(new ArrayList<>())).add(q);
		Properties s = settings();
		String host = ex.getRequestHeaders().getFirst("Host");
		String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
		String value;
		switch (method) {
		case "getVersion_Android2018":
			value = obj("msg", str(s, "version_msg"), "must_update", num(s, "must_update"),
					"url", str(s, "version_url"), "version", num(s, "version"),
					"version_name", str(s, "version_name"));
			break;
		case "isShowZang":
			value = obj("resCode", str(s, "zang"));
			break;
		case "getMsg":
			value = obj("is_show", num(s, "msg_show"), "title", str(s, "msg_title"), "msg", str(s, "msg_text"),
					"url", quote(s.getProperty("msg_url", "").startsWith("/") ? base + s.getProperty("msg_url") : s.getProperty("msg_url", "")));
			break;
		case "getInstallApp":
			value = obj("status", num(s, "install_status"), "package", str(s, "install_package"),
					"msg", str(s, "install_msg"), "url", quote(base + s.getProperty("install_path", "")));
			break;
		case "isShowAd":
			value = obj("resCode", str(s, "ad_show"), "ad_count", str(s, "ad_count"),
					"baidu_ad_count", str(s, "baidu_ad_count"), "gdt_ad_count", str(s, "gdt_ad_count"));
			break;
		case "getExamCount":
			long n = requests("postExam").stream().filter(r -> Objects.equals(r.get("mac"), q.get("mac"))).count();
			value = obj("resCode", quote(Long.toString(n)));
			break;
		case "checkIsCharge":
			value = obj("resCode", quote(paid.contains(q.get("mac")) ? "1" : "0"));
			break;
		case "postInstall":
		case "postExam":
			value = obj("resCode", quote("1"));
			break;
		default:
			reply(ex, 404, "application/json", "{\"status\":-1,\"value\":\"{}\"}", method + " -> 404");
			return;
		}
		String body = "{\"status\":1,\"value\":" + quote(value) + "}";
		reply(ex, 200, "application/json", body, method + " -> " + body);
	}

	private void page(HttpExchange ex, String path, String title, String line) throws IOException {
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
				+ "<body><h1>" + title + "</h1><p>" + line + "</p></body></html>";
		reply(ex, 200, "text/html; charset=utf-8", html, path + " -> page \"" + title + "\"");
	}

	private void file(HttpExchange ex, String path) throws IOException {
		String dirName = settings().getProperty("files_dir", "files");
		File dir = new File(dirName).isAbsolute() ? new File(dirName) : new File(settings.getAbsoluteFile().getParentFile(), dirName);
		File f = new File(dir, path.substring("/files/".length()));
		if (path.contains("..") || !f.isFile()) {
			reply(ex, 404, "text/plain", "not found", path + " -> 404");
			return;
		}
		byte[] bytes = Files.readAllBytes(f.toPath());
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
		System.out.println("handled " + path + " -> " + bytes.length + " bytes");
	}

	private void reply(HttpExchange ex, int code, String type, String body, String log) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
		System.out.println("handled " + log);
	}

	/** The settings file as it is now (empty when missing). */
	private Properties settings() {
		Properties p = new Properties();
		try (InputStream in = Files.newInputStream(settings.toPath());
				Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			p.load(r);
		} catch (IOException e) {
			System.out.println("settings not read: " + e);
		}
		return p;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new LinkedHashMap<>();
		if (raw == null) return m;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
		return m;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** A setting as a JSON string ("" when missing). */
	private static String str(Properties s, String key) {
		return quote(s.getProperty(key, ""));
	}

	/** A setting as a JSON number when it is a whole number, otherwise as a JSON string (0 when missing). */
	private static String num(Properties s, String key) {
		String v = s.getProperty(key, "0").trim();
		return v.matches("-?\\d+") ? v : quote(v);
	}

	/** {"k1":v1,...} from keys and already-encoded JSON values. */
	private static String obj(String... kv) {
		StringBuilder b = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			if (i > 0) b.append(',');
			b.append(quote(kv[i])).append(':').append(kv[i + 1]);
		}
		return b.append('}').toString();
	}

	/** A JSON string literal; everything outside printable ASCII is written as a \\u escape. */
	static String quote(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') b.append('\\').append(c);
			else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
			else b.append(c);
		}
		return b.append('"').toString();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		File settings = new File(args.length > 1 ? args[1] : "stubs/standin/server.properties");
		ApiServer s = new ApiServer(port, settings);
		s.start();
		System.out.println("listening on http://127.0.0.1:" + s.getPort() + "/ with settings " + settings.getAbsolutePath());
	}
}
