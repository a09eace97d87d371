/*
 * Holds the channel constants and a single shared instance i that stores login and in-app purchase
 * state. MirevoSdkImpl writes the user id, token and flag when login finishes, the order in
 * GenerateOrder and the pay in Charge. clearLogin and clearIap reset each group, and init resets
 * both.
 */
package com.plugin.mirevo;

import android.app.Activity;

import com.gdsg.platformsdk.IapOrder;
import com.gdsg.platformsdk.IapPay;
import com.unity3d.player.UnityPlayer;

public class MirevoContext {

	/**
	 * Only AppId is final. Play800Channel and ChannelId are mutable statics.
	 */
	public static final String AppId = "100010237";

	// 800.play
	public static String Play800Channel = "901740179074";

	public static int ChannelId = 8504;

	// init variables
	public static MirevoContext i = new MirevoContext();

	// login variables
	private String platUserId;
	private String platUserNick;
	private String token;
	private boolean logined;

	/**
	 * The order is set by GenerateOrder and the pay by Charge. Charge proceeds only when both are
	 * present with matching product_registerid.
	 */
	private IapOrder order;
	private IapPay pay;

	private MirevoContext() {
	}

	/**
	 * The Unity player's current activity, used as the context for the SDK pay call.
	 */
	public Activity getContext() {
		return UnityPlayer.currentActivity;
	}

	public void init() {
		clearLogin();
		clearIap();
	}

	public void clearLogin() {
		this.logined = false;
		this.platUserId = null;
		this.platUserNick = null;
		this.token = null;
	}

	public void clearIap() {
		this.order = null;
		this.pay = null;
	}

	public boolean isLogined() {
		return logined;
	}

	public void setLogined(boolean logined) {
		this.logined = logined;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getPlatUserId() {
		return platUserId;
	}

	public void setPlatUserId(String platUserId) {
		this.platUserId = platUserId;
	}

	public String getPlatUserNick() {
		return platUserNick;
	}

	public void setPlatUserNick(String platUserNick) {
		this.platUserNick = platUserNick;
	}

	public IapOrder getOrder() {
		return order;
	}

	public void setOrder(IapOrder order) {
		this.order = order;
	}

	public IapPay getPay() {
		return pay;
	}

	public void setPay(IapPay pay) {
		this.pay = pay;
	}

}
