/*
 * Runs GameSdk's game-facing calls under Robolectric against the real MarioPluginApplication and
 * MirevoActivity, with the Unity, channel and analytics stubs in their place. What the game would
 * receive is read back from the log tag Unity, where the UnityPlayer stub writes each
 * UnitySendMessage; SdkLog and analytics output are read the same way. Pay screens are checked
 * through the intents the activity started for a result, and answered with receiveResult.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bravinix.report.DataCenterReport;
import com.dataeye.DCAccount;
import com.mirevo.activity.MarioPluginApplication;
import com.mirevo.activity.MirevoActivity;
import com.plugin.mirevo.MirevoContext;
import com.unity3d.player.UnityPlayer;
import com.wandoujia.mariosdk.plugin.api.api.MirevoGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.model.MirevoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's scripts' part: calls on GameSdk against the app as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
	/**
	 * A complete order with product_registerid p1 and price 6.00; an order with fewer fields is
	 * refused, as orderIsKeptOnlyWhileLoggedIn shows.
	 */
	private static final String ORDER = "{\"appid\":\"a\",\"appname\":\"n\",\"serverid\":\"1\","
			+ "\"servername\":\"s\",\"product_registerid\":\"p1\",\"productname\":\"Sword\","
			+ "\"productnumber\":\"1\",\"productprice\":\"6.00\",\"userId\":\"u\",\"callbackurl\":\"c\"}";

	private MirevoActivity activity;
	private MirevoGamesApi api;

	@Before
	public void start() {
		// Init drops login, order and pay state, so no test sees GameSdk state left by an earlier
		// one.
		GameSdk.Init("{}");
		activity = Robolectric.buildActivity(MirevoActivity.class).setup().get();
		// The api the application created and the activity took up, so tests can read the player
		// and token it made.
		api = MarioPluginApplication.getMirevoGamesApi();
	}

	/**
	 * Always order L1; only product_registerid varies, which is how tests choose a matching or a
	 * non-matching order.
	 */
	private static String charge(String productRegisterId) {
		return "{\"local_order\":\"L1\",\"platform_order\":\"P\",\"product_id\":\"7\",\"product_registerid\":\""
				+ productRegisterId + "\",\"product_platformdata\":\"\",\"cyAppKey\":\"k\"}";
	}

	/** What reached the game through UnitySendMessage. */
	private static List<String> game() {
		List<String> messages = new ArrayList<String>();
		// Each message arrives as "GameSdk.<method> <json>", in the order it was sent.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void idle() {
		// Runs the work queued on the main looper, so anything posted to the UI thread has
		// happened before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startHandsTheSdkToTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MarioPluginApplication);
		assertEquals(activity, UnityPlayer.currentActivity);
		GameSdk.DoLogin();
		// The uid comes from the stub's random guest id, so only the prefix can be checked.
		assertTrue(game().get(0).startsWith("GameSdk.Callback_Login {\"uid\":"));
	}

	@Test
	public void loginReachesTheGameAndTheAnswers() {
		GameSdk.DoLogin();
		MirevoPlayer player = api.getCurrentPlayerInfo();
		String token = api.getToken(86400L);
		// The exact string relies on Android's org.json keeping keys in the order GameSdkCallback
		// puts them; ext is empty for this login.
		assertEquals(List.of("GameSdk.Callback_Login {\"uid\":\"" + player.getId() + "\",\"token\":\""
				+ token + "\",\"ext\":\"\"}"), game());
		assertTrue(GameSdk.IsLogined());
		assertEquals(player.getId(), GameSdk.GetUserId());
		assertEquals(token, GameSdk.GetAuthToken());
		assertEquals(player.getNick(), GameSdk.GetNickName());
	}

	@Test
	public void logoutClearAndInitDropTheState() {
		GameSdk.DoLogin();
		GameSdk.DoLogout();
		assertFalse(GameSdk.IsLogined());
		assertNull(GameSdk.GetUserId());
		assertNull(GameSdk.GetAuthToken());
		assertNull(GameSdk.GetNickName());
		// Logout also reaches the channel SDK, whose player is gone.
		assertNull(api.getCurrentPlayerInfo());

		GameSdk.DoLogin();
		GameSdk.ClearLogin();
		assertFalse(GameSdk.IsLogined());
		assertNull(GameSdk.GetUserId());
		// ClearLogin drops only GameSdk's own state; the channel still holds its player.
		assertNotNull(api.getCurrentPlayerInfo());

		GameSdk.DoLogin();
		GameSdk.GenerateOrder(ORDER);
		GameSdk.Charge(charge("p1"));
		// Init with an order and a pay pending clears both along with the login.
		GameSdk.Init("{}");
		assertFalse(GameSdk.IsLogined());
		assertNull(MirevoContext.i.getOrder());
		assertNull(MirevoContext.i.getPay());
	}

	@Test
	public void switchAccountLogsInAgain() {
		// SwitchAccount logs in even when nobody was logged in.
		GameSdk.SwitchAccount();
		assertTrue(GameSdk.IsLogined());
		String first = GameSdk.GetAuthToken();
		GameSdk.SwitchAccount();
		assertTrue(GameSdk.IsLogined());
		// The stub makes a new token at each login, so a changed token proves a second login; each
		// switch sends one Callback_Login.
		assertNotEquals(first, GameSdk.GetAuthToken());
		assertEquals(2, game().size());
		assertTrue(game().get(1).contains(GameSdk.GetAuthToken()));
	}

	@Test
	public void orderIsKeptOnlyWhileLoggedIn() {
		// Without a login the order is dropped and the game hears nothing.
		GameSdk.GenerateOrder(ORDER);
		assertNull(MirevoContext.i.getOrder());
		assertTrue(game().isEmpty());

		GameSdk.DoLogin();
		GameSdk.GenerateOrder("{\"product_registerid\":\"p1\"}");
		assertNull(MirevoContext.i.getOrder());
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag(SdkLog.TAG);
		// The last SdkLog line is an error, written for the order that lacks fields.
		assertEquals(android.util.Log.ERROR, log.get(log.size() - 1).type);

		GameSdk.GenerateOrder(ORDER);
		assertEquals("Sword", MirevoContext.i.getOrder().productname);
		// Index 1, since index 0 is the login callback; local_order is still empty before any
		// Charge.
		assertEquals("GameSdk.Callback_Order {\"local_order\":\"\",\"product_registerid\":\"p1\"}",
				game().get(1));
	}

	@Test
	public void chargeStartsThePayScreenForTheMatchingOrder() {
		GameSdk.DoLogin();
		GameSdk.GenerateOrder(ORDER);
		// Upper-case P1 still matches the order's p1, so the registerid comparison ignores case.
		GameSdk.Charge(charge("P1"));
		idle();
		Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("Sword", pay.getStringExtra("productName"));
		// The price 6.00 reaches the pay screen as 600 cents.
		assertEquals(600, pay.getIntExtra("price", 0));
		assertEquals("L1", pay.getStringExtra("orderId"));
		GameSdk.GenerateOrder(ORDER.replace("6.00", "2.10"));
		GameSdk.Charge(charge("p1"));
		idle();
		// 2.10 must give exactly 210, which truncating a binary float times 100 (209.99…) would
		// miss.
		assertEquals(210, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("price", 0));

		// A charge with no matching order starts nothing and clears both order and pay.
		GameSdk.Charge(charge("p2"));
		idle();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertNull(MirevoContext.i.getOrder());
		assertNull(MirevoContext.i.getPay());
	}

	private Intent payScreen() {
		GameSdk.GenerateOrder(ORDER);
		GameSdk.Charge(charge("p1"));
		idle();
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private static Intent result(String status, String data) {
		// Puts the pay screen's answer in the extras the CallbackAdapter stub reads.
		return new Intent().putExtra("type", "PAY").putExtra("status", status).putExtra("data", data);
	}

	@Test
	public void payResultReachesTheGame() {
		GameSdk.DoLogin();
		Intent pay = payScreen();
		shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, null);
		shadowOf(activity).receiveResult(pay, Activity.RESULT_OK,
				result("SUCCESS", "{\"out_trade_no\":\"L0\",\"order_no\":\"W9\"}"));
		// A result without data and one for another order (L0) are both ignored, so only the login
		// and order messages are there.
		assertEquals(2, game().size());
		shadowOf(activity).receiveResult(pay, Activity.RESULT_OK,
				result("SUCCESS", "{\"out_trade_no\":\"L1\",\"order_no\":\"W9\"}"));
		assertEquals("GameSdk.Callback_Pay {\"local_order\":\"L1\",\"platform_order\":\"W9\"}",
				game().get(2));

		// A cancel and a failure alike report Callback_CancelOrder for L1 and clear order and pay.
		for (String status : new String[] {"CANCEL", "FAIL"}) {
			shadowOf(activity).receiveResult(payScreen(), Activity.RESULT_CANCELED, result(status, null));
			assertEquals("GameSdk.Callback_CancelOrder {\"local_order\":\"L1\"}",
					game().get(game().size() - 1));
			assertNull(MirevoContext.i.getOrder());
			assertNull(MirevoContext.i.getPay());
		}
		// A result whose type is not PAY still leaves no pay behind.
		shadowOf(activity).receiveResult(payScreen(), Activity.RESULT_CANCELED,
				result("CANCEL", null).putExtra("type", "SINGLEPAY"));
		assertNull(MirevoContext.i.getPay());
	}

	@Test
	public void sdkCenterStartsTheUserCentre() {
		GameSdk.OpenSdkCenter();
		// The user centre is started by action from the activity the api was given.
		assertEquals(MirevoGamesApi.ACTION_USER_CENTER,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void updateDialogOpensTheUrl() {
		GameSdk.DoUpdateApp("1.2.0", "http://localhost/game.apk", "Fixes");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("1.2.0", shadowOf(dialog).getTitle());
		assertEquals("Fixes", shadowOf(dialog).getMessage());
		// GameSdk passes the channel id 8504 as the platform, which only the log shows.
		assertTrue(ShadowLog.getLogsForTag(SdkLog.TAG).get(0).msg.contains("platform:8504"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's ACTION_VIEW start is checked only after the queued work has run.
		idle();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://localhost/game.apk"), view.getData());
	}

	@Test
	public void answers() {
		assertTrue(GameSdk.HasLoginAPI());
		assertEquals(8504, GameSdk.ChannelId());
		assertEquals("100010237", GameSdk.AppId());
		assertEquals("901740179074", GameSdk.Play800ChannelId());
		assertFalse(GameSdk.HasExitApi());
		assertTrue(GameSdk.HasSdkCenterApi());
	}

	@Test
	public void analyticsAreDroppedWhileReportIsOff() {
		// While reporting is off nothing reaches the DataEye stub, not even for input that is not
		// JSON, so its tag stays empty.
		DataCenterReport.DC_Login("u1");
		DataCenterReport.DC_itemBuy("{\"itemId\":\"i1\",\"itemType\":\"t\",\"itemCnt\":1,"
				+ "\"vituralCurrency\":5,\"currencyType\":\"gold\",\"consumePoint\":\"shop\"}");
		DataCenterReport.DC_coinGain("not json");
		assertTrue(ShadowLog.getLogsForTag(DCAccount.TAG).isEmpty());
	}
}
