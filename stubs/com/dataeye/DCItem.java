// Stand-in for the DataEye analytics SDK: each call writes its event and values as one log line.
package com.dataeye;

import android.util.Log;

public class DCItem {
	public static void buy(String itemId, String itemType, int itemCount, int price,
			String currencyType, String consumePoint) {
		Log.i(DCAccount.TAG, "DCItem.buy " + itemId + "," + itemType + "," + itemCount + ","
				+ price + "," + currencyType + "," + consumePoint);
	}

	public static void get(String itemId, String itemType, int itemCount, String reason) {
		Log.i(DCAccount.TAG, "DCItem.get " + itemId + "," + itemType + "," + itemCount + ","
				+ reason);
	}

	public static void consume(String itemId, String itemType, int itemCount, String reason) {
		Log.i(DCAccount.TAG, "DCItem.consume " + itemId + "," + itemType + "," + itemCount
				+ "," + reason);
	}
}
