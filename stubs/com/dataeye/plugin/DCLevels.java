// Stand-in for the DataEye analytics SDK: each call writes its event and values as one log line.
package com.dataeye.plugin;

import android.util.Log;

import com.dataeye.DCAccount;

public class DCLevels {
	public static void begin(int level, String stageId) {
		Log.i(DCAccount.TAG, "DCLevels.begin " + level + "," + stageId);
	}

	public static void complete(String stageId) {
		Log.i(DCAccount.TAG, "DCLevels.complete " + stageId);
	}

	public static void fail(String stageId, String cause) {
		Log.i(DCAccount.TAG, "DCLevels.fail " + stageId + "," + cause);
	}
}
