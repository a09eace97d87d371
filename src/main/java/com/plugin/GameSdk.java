/*
 * Static entry points for the game; almost every call delegates to the single MirevoSdkImpl
 * instance. Login and order results arrive later through GameSdkCallback rather than as return
 * values. Login state and the pending order live in MirevoContext, which Init resets.
 * GenerateOrder must run after login and before Charge, because Charge pays only against the
 * stored order.
 */
package com.plugin;

import com.plugin.mirevo.MirevoContext;
import com.plugin.mirevo.MirevoSdkImpl;

/**
 * Static facade over the single MirevoSdkImpl instance i; AppId and Play800ChannelId read
 * MirevoContext fields directly instead.
 */
public class GameSdk {

	// initialize call
	public static void Init(String jsonData) {
		// Clears the login and purchase state held in MirevoContext, so call it before logging in
		// or ordering.
		MirevoSdkImpl.i.Init(jsonData);
	}

	public static void OnDestroy() {
		MirevoSdkImpl.i.OnDestroy();
	}

	// login calls
	public static boolean IsLogined() {
		// Reads the flag that the login listener sets. It stays false after DoLogin returns until
		// that listener fires with a player.
		return MirevoSdkImpl.i.IsLogined();
	}

	/**
	 * Returns at once. Success is reported through GameSdkCallback.Callback_Login, and a login
	 * with no player reports nothing.
	 */
	public static void DoLogin() {
		MirevoSdkImpl.i.DoLogin();
	}

	/**
	 * When logged in, clears the state and starts a new login only after the SDK's logout
	 * finishes. Otherwise it logs in directly.
	 */
	public static void SwitchAccount() {
		MirevoSdkImpl.i.SwitchAccount();
	}

	public static void DoLogout() {
		MirevoSdkImpl.i.DoLogout();
	}

	public static void ClearLogin() {
		MirevoSdkImpl.i.ClearLogin();
	}

	public static void UpdateScreenOrientation(int screenOrientationValue) {
		MirevoSdkImpl.i.UpdateScreenOrientation(screenOrientationValue);
	}

	public static String GetUserId() {
		return MirevoSdkImpl.i.GetUserId();
	}

	public static void SetAuthToken(String jsonData) {
		MirevoSdkImpl.i.SetAuthToken(jsonData);
	}

	public static String GetAuthToken() {
		return MirevoSdkImpl.i.GetAuthToken();
	}

	public static String GetNickName() {
		return MirevoSdkImpl.i.GetNickName();
	}

	public static void OrderRoleInfo(String jsonData) {

	}

	// payment calls
	public static void GenerateOrder(String jsonData) {
		// Does nothing unless logged in. Stores the order that Charge later matches by
		// product_registerid, and reports through Callback_Order.
		MirevoSdkImpl.i.GenerateOrder(jsonData);
	}

	public static void Charge(String jsonData) {
		// Succeeds only if GenerateOrder stored an order with the same product_registerid.
		// Otherwise both order and pay are cleared.
		MirevoSdkImpl.i.Charge(jsonData);
	}

	public static void CheckPayResult(String jsonData) {
		MirevoSdkImpl.i.CheckPayResult(jsonData);
	}

	public static String GetLastLocalOrderId() {
		return MirevoSdkImpl.i.GetLastLocalOrderId();
	}

	public static String GetLastProductRegisterId() {
		return MirevoSdkImpl.i.GetLastProductRegisterId();
	}

	// capability calls
	public static boolean HasLoginAPI() {
		return MirevoSdkImpl.i.HasLoginAPI();
	}

	/**
	 * Returns the numeric MirevoContext.ChannelId (8504 by default). This is separate from the
	 * string Play800Channel.
	 */
	public static int ChannelId() {
		return MirevoSdkImpl.i.ChannelId();
	}

	public static String AppId() {
		return MirevoContext.AppId;
	}
	
	public static void SetToolBallVisible(String jsonData)
	{
		MirevoSdkImpl.i.SetToolBallVisible(jsonData);
	}

	public static String Play800ChannelId() {
		return MirevoContext.Play800Channel;
	}

	public static boolean HasExitApi() {
		return MirevoSdkImpl.i.HasExitApi();
	}

	public static void DoExit() {
		MirevoSdkImpl.i.DoExit();
	}

	public static void SubmitRoleData(String jsonData) {
		MirevoSdkImpl.i.SubmitRoleData(jsonData);
	}

	public static boolean HasSdkCenterApi() {
		return MirevoSdkImpl.i.HasSdkCenterApi();
	}

	public static void OpenSdkCenter() {
		MirevoSdkImpl.i.OpenSdkCenter();
	}

	public static void DoUpdateApp(String version,String updateurl,String desc)
	{
		// Passes the channel id as the platform string, e.g. "8504".
		MirevoSdkImpl.i.DoUpdateApp(version, updateurl, desc);
	}
}
