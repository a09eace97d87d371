/*
 * Logs the request, then builds and shows the dialog on the UI thread of Unity's current activity;
 * platform is only logged, never shown.
 */
package com.plugin.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.plugin.SdkLog;
import com.unity3d.player.UnityPlayer;

/**
 * Asks the player to update: a dialog with the version and desc whose confirm button opens
 * updateurl.
 */
public class UpdateAppSdk {

	public static void DoUpdateApp(String platform, final String version,
			final String updateurl, final String desc) {
		SdkLog.info("DoUpdateApp platform:%s version:%s url:%s", platform, version, updateurl);
		// Read once, on the caller's thread; a null current activity throws NullPointerException
		// before any dialog exists.
		final Activity activity = UnityPlayer.currentActivity;
		// Dialogs must be built and shown on the UI thread, so the work is posted there instead of
		// being done on the calling thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setTitle(version).setMessage(desc)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// ACTION_VIEW lets the system choose the app for the url;
										// if no app handles it, startActivity throws
										// ActivityNotFoundException inside the click.
										activity.startActivity(new Intent(Intent.ACTION_VIEW,
												Uri.parse(updateurl)));
									}
								}).show();
			}
		});
	}
}
