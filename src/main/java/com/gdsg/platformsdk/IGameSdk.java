/*
 * Declares every call a channel implementation answers: login state and its queries, order
 * generation and charging, Has… checks that report which optional features the channel offers, and
 * app hooks such as exit, update and orientation. Structured input arrives as one JSON text.
 */
package com.gdsg.platformsdk;

/**
 * The calls a channel SDK implementation offers to GameSdk.
 */
public interface IGameSdk {

	int ChannelId();

	void Init(String json);

	void OnDestroy();

	boolean IsLogined();

	void DoLogin();

	void DoLogout();

	void ClearLogin();

	void UpdateScreenOrientation(int screenOrientationValue);

	String GetUserId();

	void SetAuthToken(String jsonData);

	void SetToolBallVisible(String json);

	String GetAuthToken();

	String GetNickName();

	void GenerateOrder(String jsonData);

	void Charge(String jsonData);

	void CheckPayResult(String json);

	String GetLastLocalOrderId();

	String GetLastProductRegisterId();

	boolean HasLoginAPI();

	void SwitchAccount();

	boolean HasExitApi();

	void DoExit();

	void SubmitRoleData(String jsonData);

	boolean HasSdkCenterApi();

	void OpenSdkCenter();

	/**
	 * Takes the same version, url and desc as UpdateAppSdk.DoUpdateApp, without its platform
	 * argument.
	 */
	void DoUpdateApp(String version, String updateurl, String desc);
}
