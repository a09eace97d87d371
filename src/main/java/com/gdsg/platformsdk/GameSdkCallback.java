package com.gdsg.platformsdk;

import com.plugin.SdkLog;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends results to the game: each callback is a UnitySendMessage to the RECEIVER object, the
 * method named as the callback, its values as one JSON object.
 */
public class GameSdkCallback {

	public static final String RECEIVER = "GameSdk";

	public static void Callback_Login(String uid, String token, String ext) {
		send("Callback_Login", "uid", uid, "token", token, "ext", ext);
	}

	public static void Callback_Order(String local_order, String product_registerid) {
		send("Callback_Order", "local_order", local_order, "product_registerid",
				product_registerid);
	}

	public static void Callback_Pay(String local_order, String platform_order) {
		send("Callback_Pay", "local_order", local_order, "platform_order", platform_order);
	}

	public static void Callback_CancelOrder(String local_order) {
		send("Callback_CancelOrder", "local_order", local_order);
	}

	private static void send(String method, String... keyValues) {
		JSONObject json = new JSONObject();
		try {
			for (int k = 0; k < keyValues.length; k += 2) {
				json.put(keyValues[k], keyValues[k + 1]);
			}
		} catch (JSONException e) {
			SdkLog.error(e, "%s: invalid values", method);
		}
		UnityPlayer.UnitySendMessage(RECEIVER, method, json.toString());
	}
}
