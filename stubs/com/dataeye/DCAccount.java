// Stand-in for the DataEye analytics SDK: each call writes its event and values as one log line.
package com.dataeye;

import android.util.Log;

public class DCAccount {
	public static final String TAG = "DataEye";

	public static void login(String userId) {
		Log.i(TAG, "DCAccount.login " + userId);
	}

	public static void logout() {
		Log.i(TAG, "DCAccount.logout");
	}

	public static void setGender(int gender) {
		Log.i(TAG, "DCAccount.setGender " + gender);
	}

	public static void setAge(int age) {
		Log.i(TAG, "DCAccount.setAge " + age);
	}

	public static void setGameServer(String serverName) {
		Log.i(TAG, "DCAccount.setGameServer " + serverName);
	}

	public static void setLevel(int level) {
		Log.i(TAG, "DCAccount.setLevel " + level);
	}
}
