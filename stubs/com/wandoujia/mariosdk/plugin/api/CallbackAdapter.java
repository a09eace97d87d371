// Stand-in for the channel's sign-in and pay SDK (not rebuilt).
// Reads the pay screen's answer from its result intent's extras "type", "status" and "data".
package com.wandoujia.mariosdk.plugin.api;

import android.content.Intent;

public class CallbackAdapter {
	public String type;
	public String status;
	public String data;

	public CallbackAdapter(Intent intent) {
		if (intent != null) {
			type = intent.getStringExtra("type");
			status = intent.getStringExtra("status");
			data = intent.getStringExtra("data");
		}
	}

	public boolean isHandled() {
		return type != null;
	}
}
