// Stand-in for the channel's sign-in and pay SDK (not rebuilt).
package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.result.UserInfoSettingResult;

public interface OnUserInfoSettingFinishedListener {
	void onUserInfoSettingFinishedListener(UserInfoSettingResult result);
}
