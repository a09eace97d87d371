// Stand-in for the DataEye analytics SDK: each call writes its event and values as one log line.
package com.dataeye;

import android.util.Log;

public class DCCoin {
	public static void setCoinNum(long count, String coinType) {
		Log.i(DCAccount.TAG, "DCCoin.setCoinNum " + count + "," + coinType);
	}

	public static void gain(String reason, String coinType, long count, long balance) {
		Log.i(DCAccount.TAG, "DCCoin.gain " + reason + "," + coinType + "," + count + ","
				+ balance);
	}

	public static void lost(String reason, String coinType, long count, long balance) {
		Log.i(DCAccount.TAG, "DCCoin.lost " + reason + "," + coinType + "," + count + ","
				+ balance);
	}
}
