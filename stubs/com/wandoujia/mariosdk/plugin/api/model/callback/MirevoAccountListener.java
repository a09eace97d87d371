// Stand-in for the channel's sign-in and pay SDK (not rebuilt).
package com.wandoujia.mariosdk.plugin.api.model.callback;

public interface MirevoAccountListener {
	void onLoginFailed(int code, String message);

	void onLoginSuccess();

	void onLogoutSuccess();
}
