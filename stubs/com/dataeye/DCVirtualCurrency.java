// Stand-in for the DataEye analytics SDK: each call writes its event and values as one log line.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {
	public static void paymentSuccess(double amount, String currencyType, String paymentType) {
		Log.i(DCAccount.TAG, "DCVirtualCurrency.paymentSuccess " + amount + "," + currencyType
				+ "," + paymentType);
	}
}
