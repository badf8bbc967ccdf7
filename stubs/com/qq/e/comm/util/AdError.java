// Stand-in for the second ad SDK's error value handed to onNoAD (a code and a message).
package com.qq.e.comm.util;

public class AdError {

	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "AdError " + code + ": " + message;
	}
}
