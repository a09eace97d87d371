// Stand-in for the DataEye analytics SDK: each call writes its event and values as one log line.
package com.dataeye;

import android.util.Log;

public class DCTask {
	public static void begin(String taskId, int taskType) {
		Log.i(DCAccount.TAG, "DCTask.begin " + taskId + "," + taskType);
	}

	public static void complete(String taskId) {
		Log.i(DCAccount.TAG, "DCTask.complete " + taskId);
	}

	public static void fail(String taskId, String cause) {
		Log.i(DCAccount.TAG, "DCTask.fail " + taskId + "," + cause);
	}
}
