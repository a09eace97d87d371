/*
 * Connects a Unity game activity to the Mirevo games API: it sets up login handling, forwards
 * lifecycle events, and turns payment results into game callbacks. onCreate fetches and
 * initialises the API, registers an account listener and shares the instance with MirevoSdkImpl.
 * On login success, the listener stores the player nick and requests a token. Payment results with
 * status CANCEL or FAIL cancel the pending local order and clear it. SUCCESS confirms the order
 * only when the returned JSON names that same pending order.
 */
package com.mirevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.gdsg.platformsdk.GameSdkCallback;
import com.gdsg.platformsdk.IapPay;
import com.gdsg.platformsdk.UnityPlayerNativeActivity;
import com.plugin.mirevo.MirevoContext;
import com.plugin.mirevo.MirevoSdkImpl;
import com.wandoujia.mariosdk.plugin.api.CallbackAdapter;
import com.wandoujia.mariosdk.plugin.api.api.MirevoGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.callback.MirevoAccountListener;
import com.wandoujia.mariosdk.plugin.api.model.model.MirevoPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class MirevoActivity extends UnityPlayerNativeActivity
{
	private MirevoGamesApi mirevoGamesApi;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// onResume and onPause call through this field, so they depend on onCreate having set it
		// first.
		mirevoGamesApi = MarioPluginApplication.getMirevoGamesApi();
        mirevoGamesApi.init(this);
        mirevoGamesApi.addMirevoAccountListener( new MirevoAccountListener() 
        {
			@Override
			public void onLoginFailed(int arg0, String arg1) 
			{
				
			}
			@Override
			public void onLoginSuccess() 
			{
				MirevoPlayer player = mirevoGamesApi.getCurrentPlayerInfo();
				String uid = player.getId();
				String nick = player.getNick();
				MirevoContext.i.setPlatUserNick(nick);
				// 86400s token 的有效时长
				mirevoGamesApi.getToken(86400L);
				Log.i("MIREVO", "uid=" + uid + ", nick = " + nick);
			}
			@Override
			public void onLogoutSuccess() 
			{
				
			}
		});
        // The API is shared only after init and listener registration, so MirevoSdkImpl receives a
        // ready instance.
        MirevoSdkImpl.i.SetApi(mirevoGamesApi);
	}
	@Override
	protected void onResume() 
	 {
	  super.onResume();
	  mirevoGamesApi.onResume(this);
	 }
	 @Override
	 protected void onPause() 
	 {
	  super.onPause();
	  mirevoGamesApi.onPause(this);
	 }
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data)
	 {
	  	CallbackAdapter adapter = new CallbackAdapter(data);
	  	// Unhandled results or other types skip payment handling and go straight to the
	  	// superclass.
	  	if(adapter.isHandled() &&(adapter.type.equals("PAY") || adapter.type.equals("SINGLEPAY") ))
	  	{
	  		if(adapter.status.equals("CANCEL"))
	  		{
	  			IapPay _pay = MirevoContext.i.getPay();
	  			if(_pay != null)
	  			{
	  				GameSdkCallback.Callback_CancelOrder(_pay.local_order);
	  				MirevoContext.i.clearIap();
	  			}
	  		}
	  		else if(adapter.status.equals("SUCCESS"))
	  		{
	  			NotifyPaySucc(adapter.data);
	  		}
	  		else if(adapter.status.equals("FAIL"))
	  		{
	  			IapPay _pay = MirevoContext.i.getPay();
	  			if(_pay != null)
	  			{
	  				GameSdkCallback.Callback_CancelOrder(_pay.local_order);
	  				MirevoContext.i.clearIap();
	  			}
	  		}
	  	}
	  	// Runs for every result, handled payment or not.
	  	super.onActivityResult(requestCode, resultCode, data);
	 }
	 
	 private void NotifyPaySucc(String data)
	 {
		 //out_trade_no,order_no
	 	if(data != null)
	 	{
			JSONObject obj = null;
	 		try
	 		{
	 			obj = new JSONObject(data);
	 		}
	 		catch(Exception e)
	 		{
	 			//no json data finis..
	 			return;
	 		}
	 		
	 		// Without out_trade_no nothing is reported; if order_no is missing, getString throws
	 		// and the method returns without a callback.
	 		if(obj.has("out_trade_no"))
	 		{
	 			String out_trade_no = "";
	 			String mirevo_order = "";
		 		try 
		 		{
					out_trade_no = obj.getString("out_trade_no");
					mirevo_order = obj.getString("order_no");
				} catch (JSONException e) 
				{
					//no json data finis
					return;
				}
		 		IapPay _pay = MirevoContext.i.getPay();
		 		// Example: pending local_order "A1" and out_trade_no "A1" give Callback_Pay("A1",
		 		// order_no); any other value reports nothing.
		 		if(_pay != null && _pay.local_order.equals(out_trade_no))
		 		{
		 			GameSdkCallback.Callback_Pay(out_trade_no, mirevo_order);
		 		}
	 		}
	 	}
	 }
}
