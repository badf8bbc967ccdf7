// Stand-in for the push service's client entry point: keeps the alias and tags it is given, answers code 0.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

	private static volatile String alias;
	private static volatile Set<String> tags = Collections.emptySet();

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void setLatestNotificationNumber(Context context, int maxNum) {
	}

	public static void stopPush(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void resumePush(Context context) {
	}

	/** Keeps the alias and a copy of the tags, then answers the callback at once with code 0. */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags == null ? Collections.<String>emptySet()
				: Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
		if (callback != null) {
			callback.gotResult(0, alias, JPushInterface.tags);
		}
	}

	/** The tags of the last setAliasAndTags call (empty before any). */
	public static Set<String> getTags() {
		return tags;
	}

	/** The alias of the last setAliasAndTags call (null before any). */
	public static String getAlias() {
		return alias;
	}
}
