package com.gdsg.platformsdk;

/**
 * The payment the game asked for with Charge.
 */
public class IapPay {
	public String local_order;
	public String platform_order;
	public String product_id;
	public String product_registerid;
	public String product_platformdata;
	public String cyAppKey;
}
