// Stand-in for the channel's sign-in and pay SDK (not rebuilt).
// Signs in one local guest player and starts the SDK's pay and user-centre screens by intent;
// no such screen exists here, so a payment is never answered paid by itself.
package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.wandoujia.mariosdk.plugin.api.model.callback.MirevoAccountListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnUserInfoSettingFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.MirevoPlayer;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MirevoGamesApi {
	public static final String ACTION_PAY = "com.wandoujia.mariosdk.PAY";
	public static final String ACTION_USER_CENTER = "com.wandoujia.mariosdk.USER_CENTER";
	public static final int REQUEST_PAY = 0x4d50;

	private final String guestId = UUID.randomUUID().toString().substring(0, 8);
	private final List<MirevoAccountListener> listeners = new ArrayList<MirevoAccountListener>();
	private Activity activity;
	private MirevoPlayer player;
	private String token;

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void addMirevoAccountListener(MirevoAccountListener listener) {
		listeners.add(listener);
	}

	public void login(OnLoginFinishedListener listener) {
		player = new MirevoPlayer(guestId, "guest-" + guestId);
		token = UUID.randomUUID().toString();
		listener.onLoginFinished(LoginFinishType.LOGIN, new UnverifiedPlayer(guestId, token));
		for (MirevoAccountListener l : listeners) {
			l.onLoginSuccess();
		}
	}

	public void logout(OnLogoutFinishedListener listener) {
		player = null;
		token = null;
		listener.onLoginFinished(LogoutFinishType.LOGOUT);
		for (MirevoAccountListener l : listeners) {
			l.onLogoutSuccess();
		}
	}

	public MirevoPlayer getCurrentPlayerInfo() {
		return player;
	}

	public String getToken(long validSeconds) {
		return token;
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void pay(Activity activity, String productName, int priceInCents, String orderId) {
		start(activity, new Intent(ACTION_PAY).putExtra("productName", productName)
				.putExtra("price", priceInCents).putExtra("orderId", orderId), REQUEST_PAY);
	}

	public void startUserInfoSettingActivity(OnUserInfoSettingFinishedListener listener) {
		start(activity, new Intent(ACTION_USER_CENTER), -1);
	}

	private static void start(Activity from, Intent intent, int requestCode) {
		try {
			from.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			Log.w("MirevoGamesApi", "no screen for " + intent.getAction());
		}
	}
}
