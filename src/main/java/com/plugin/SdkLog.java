/*
 * Writes printf-style messages to Android's log under one tag, as info or as error with its
 * throwable.
 */
package com.plugin;

import android.util.Log;

public class SdkLog {

	public static final String TAG = "SdkLog";

	public static void info(String format, Object... args) {
		Log.i(TAG, String.format(format, args));
	}

	public static void error(Throwable e, String format, Object... args) {
		Log.e(TAG, String.format(format, args), e);
	}
}
