package codec.text.util;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding) for the DES text of util/DesUtil. Encoding
 * writes one line with no line breaks.
 */
public class Base64 {

	public static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}

	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}
