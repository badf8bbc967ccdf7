// Stand-in for the push service's tag/alias operation result value (the app reads none of it).
package cn.jpush.android.api;

public class JPushMessage {
}
