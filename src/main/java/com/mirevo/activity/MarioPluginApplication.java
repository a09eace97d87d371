package com.mirevo.activity;

import android.app.Application;

import com.wandoujia.mariosdk.plugin.api.api.MirevoGamesApi;

/**
 * Creates the one channel SDK api, which MirevoActivity takes up in onCreate.
 */
public class MarioPluginApplication extends Application {

	private static MirevoGamesApi mirevoGamesApi;

	@Override
	public void onCreate() {
		super.onCreate();
		mirevoGamesApi = new MirevoGamesApi();
	}

	public static MirevoGamesApi getMirevoGamesApi() {
		return mirevoGamesApi;
	}
}
