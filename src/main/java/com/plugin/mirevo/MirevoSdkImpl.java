/*
 * Implements IGameSdk on top of MirevoGamesApi, keeping all state in MirevoContext.i. Login,
 * logout, account switch, settings and payment reach the SDK only after SetApi supplies an api;
 * the state changes around them happen either way. A purchase needs three steps in order: login,
 * then GenerateOrder to store the order, then Charge, which checks the order against the pay data
 * before posting the pay call to the main thread.
 */
package com.plugin.mirevo;

import android.os.Handler;
import android.os.Looper;

import com.gdsg.platformsdk.GameSdkCallback;
import com.gdsg.platformsdk.IGameSdk;
import com.gdsg.platformsdk.IapOrder;
import com.gdsg.platformsdk.IapPay;
import com.plugin.SdkLog;
import com.plugin.updateapp.UpdateAppSdk;
import com.wandoujia.mariosdk.plugin.api.api.MirevoGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnUserInfoSettingFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;
import com.wandoujia.mariosdk.plugin.api.model.model.result.UserInfoSettingResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IGameSdk implementation for the Mirevo games API; login, logout, payment and settings calls skip
 * the SDK until SetApi supplies an api.
 */
public class MirevoSdkImpl implements IGameSdk {
	/**
	 * A Handler bound to the main looper, so the runnable runs on the main thread whatever thread
	 * the caller is on.
	 */
	private void PostToMainLoop(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	// init variables
	public static MirevoSdkImpl i = new MirevoSdkImpl();
	/**
	 * Stays null until SetApi. Each SDK-bound method checks it and skips the SDK call when null.
	 */
	private MirevoGamesApi mirevoGamesApi = null;

	private MirevoSdkImpl() {
	}

	public void SetApi(MirevoGamesApi api) {
		this.mirevoGamesApi = api;
	}

	@Override
	public int ChannelId() {
		return MirevoContext.ChannelId;
	}

	@Override
	public void Init(String json) {
		// The json argument is ignored. This only resets login and purchase state.
		MirevoContext.i.init();

	}

	@Override
	public void OnDestroy() {

	}

	@Override
	public boolean IsLogined() {
		return MirevoContext.i.isLogined();
	}

	@Override
	public void DoLogin() {
		if (mirevoGamesApi != null) {
			mirevoGamesApi.login(new OnLoginFinishedListener() {
				@Override
				public void onLoginFinished(LoginFinishType finishType,
						UnverifiedPlayer player) {
					// finishType is not examined. A null player leaves state unchanged and fires
					// no callback.
					if (player != null) {
						String token = player.getToken();
						String uid = player.getId();

						MirevoContext.i.setPlatUserId(uid);
						MirevoContext.i.setToken(token);
						MirevoContext.i.setLogined(true);

						GameSdkCallback.Callback_Login(uid, token, "");
					}
				}
			});
		}
	}

	@Override
	public void DoLogout() {
		// State is cleared before the SDK logout, so IsLogined is false immediately, even when no
		// api is set.
		MirevoContext.i.clearLogin();
		if (mirevoGamesApi != null) {
			mirevoGamesApi.logout(new OnLogoutFinishedListener() {
				@Override
				public void onLoginFinished(LogoutFinishType finishType) {

				}
			});
		}
	}

	@Override
	public void ClearLogin() {
		MirevoContext.i.clearLogin();
	}

	@Override
	public void UpdateScreenOrientation(int screenOrientationValue) {

	}

	@Override
	public String GetUserId() {
		return MirevoContext.i.getPlatUserId();
	}

	@Override
	public void SetAuthToken(String jsonData) {

	}

	@Override
	public void SetToolBallVisible(String json) {
		try {
			// the value is read but the tool ball is not shown or hidden
			JSONObject v = new JSONObject(json);
			int visible = v.getInt("visible");
		} catch (Throwable e) {
		}
	}

	@Override
	public String GetAuthToken() {
		return MirevoContext.i.getToken();
	}

	@Override
	public String GetNickName() {
		return MirevoContext.i.getPlatUserNick();
	}

	@Override
	public void GenerateOrder(String jsonData) {
		SdkLog.info("MirevoSdkImpl GenerateOrder:%s", jsonData);

		// Without a login there is no callback, so the caller only sees the log line.
		if (!MirevoContext.i.isLogined()) {
			SdkLog.info("MirevoSdkImpl GenerateOrder: not logined");
			return;
		}

		try {
			JSONObject json = new JSONObject(jsonData);
			String product_registerid = json.getString("product_registerid");

			IapOrder order = new IapOrder();
			order.appid = json.getString("appid");
			order.appname = json.getString("appname");
			order.serverid = json.getString("serverid");
			order.servername = json.getString("servername");
			order.product_registerid = json.getString("product_registerid");
			order.productname = json.getString("productname");
			order.productnumber = json.getString("productnumber");
			order.productprice = json.getString("productprice");
			order.userId = json.getString("userId");
			order.callbackurl = json.getString("callbackurl");

			// Drops any earlier pay as well, so stale pay data cannot match the new order.
			MirevoContext.i.clearIap();
			MirevoContext.i.setOrder(order);

			GameSdkCallback.Callback_Order("", product_registerid);

		} catch (JSONException e) {
			SdkLog.error(e, "invalid jsonData: %s", jsonData);
		}

	}

	@Override
	public void Charge(String jsonData) {
		try {
			SdkLog.info("MirevoSdkImpl Charge");
			JSONObject json = new JSONObject(jsonData);

			IapPay pay = new IapPay();
			pay.local_order = json.getString("local_order");
			pay.platform_order = json.getString("platform_order");

			pay.product_id = json.getString("product_id");
			pay.product_registerid = json.getString("product_registerid");
			pay.product_platformdata = json.getString("product_platformdata");
			pay.cyAppKey = json.getString("cyAppKey");
			// Stored before validation, so _pay is never null below. The real check is the product
			// id match.
			MirevoContext.i.setPay(pay);

			IapOrder _order = MirevoContext.i.getOrder();
			IapPay _pay = MirevoContext.i.getPay();

			// The comparison ignores case, so "Gem10" matches "gem10". A mismatch clears both
			// order and pay, so GenerateOrder must run again.
			if (_order == null
					|| _pay == null
					|| !_order.product_registerid
							.equalsIgnoreCase(_pay.product_registerid)) {
				SdkLog.info("iap context is invalid, check order and pay");
				MirevoContext.i.clearIap();
				return;
			}
			// With no api, the order and pay stay stored but no payment starts.
			if (mirevoGamesApi != null) {
				PostToMainLoop(new Runnable() {
					@Override
					public void run() {
						// the price is passed to the SDK in cents
						float price = Float.parseFloat(_order.productprice);
						// rounded to the nearest cent, as the float product may fall just
						// below it; for example, 2.10 gives 210.
						int iPrice = Math.round(price*100);
						// Sends the order's product name, the price in cents and the game's
						// local_order as the order id.
						mirevoGamesApi.pay(MirevoContext.i.getContext(),
								_order.productname, iPrice, _pay.local_order);
					}
				});
			}
		} catch (JSONException e) {
			SdkLog.error(e, "invalid jsonData: %s", jsonData);
		} catch (Exception e) {
			// Catches other runtime errors during parsing or checking, such as a null
			// product_registerid on the stored order.
			SdkLog.error(e, "charge call fail");
		}
	}

	@Override
	public void CheckPayResult(String json) {

	}

	@Override
	public String GetLastLocalOrderId() {
		return "";
	}

	@Override
	public String GetLastProductRegisterId() {
		return "";
	}

	@Override
	public boolean HasLoginAPI() {
		return true;
	}

	@Override
	public void SwitchAccount() {
		if (MirevoContext.i.isLogined()) {
			MirevoContext.i.clearLogin();

			if (mirevoGamesApi != null) {
				mirevoGamesApi.logout(new OnLogoutFinishedListener() {
					@Override
					public void onLoginFinished(LogoutFinishType finishType) {
						// The new login begins only after the SDK reports logout, whatever the
						// finish type.
						DoLogin(); // relogin
					}
				});
			}
		} else {
			DoLogin();
		}

	}

	@Override
	public boolean HasExitApi() {
		return false;
	}

	@Override
	public void DoExit() {

	}

	@Override
	public void SubmitRoleData(String jsonData) {

	}

	@Override
	public boolean HasSdkCenterApi() {
		return true;
	}

	@Override
	public void OpenSdkCenter() {
		if (mirevoGamesApi != null) {
			// The settings result is ignored.
			mirevoGamesApi
					.startUserInfoSettingActivity(new OnUserInfoSettingFinishedListener() {

						@Override
						public void onUserInfoSettingFinishedListener(
								UserInfoSettingResult arg0) {

						}
					});
		}
	}

	@Override
	public void DoUpdateApp(String version, String updateurl, String desc) {
		// Converts the channel id to a string, e.g. 8504 becomes "8504".
		String platform = "" + ChannelId();
		UpdateAppSdk.DoUpdateApp(platform, version, updateurl, desc);
	}

}
