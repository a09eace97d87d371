/*
 * Forwards game analytics events to the DC* classes (account, task, level, item, coin and
 * payment), each only while enableReport is true. Simple events pass their arguments straight
 * through. Item, coin and charge events arrive as one JSON string, which is parsed and then
 * unpacked into the SDK call's arguments. Any parse failure or missing key drops that event
 * silently. No state is shared between calls except the enableReport flag.
 */
package com.bravinix.report;

import android.util.Log;

import com.dataeye.DCAccount;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

import org.json.JSONObject;

/**
 * Static bridge from game events to the DC* analytics classes; each call is dropped unless
 * enableReport is true.
 */
public class DataCenterReport {

	/**
	 * Checked first by every method. It is private and only read in this class, so while it stays
	 * false each method returns without calling any DC* class.
	 */
	private static boolean enableReport = false;

	public static void DC_Login(String userId) {
		if (enableReport) {
			DCAccount.login(userId);
		}
	}

	public static void DC_Logout() {
		if (enableReport) {
			DCAccount.logout();
		}
	}

	public static void DC_setGender(int gender) {
		if (enableReport) {
			DCAccount.setGender(gender);
		}
	}

	public static void DC_setAge(int age) {
		if (enableReport) {
			DCAccount.setAge(age);
		}
	}

	public static void DC_setGameServer(String serverName) {
		if (enableReport) {
			DCAccount.setGameServer(serverName);
		}
	}

	public static void DC_setRoleLevel(int level) {
		if (enableReport) {
			DCAccount.setLevel(level);
		}
	}

	public static void DC_taskBegin(String taskId, int taskType) {
		if (enableReport) {
			DCTask.begin(taskId, taskType);
		}
	}

	public static void DC_taskComplete(String taskId) {
		if (enableReport) {
			DCTask.complete(taskId);
		}
	}

	public static void DC_taskFail(String taskId, String cause) {
		if (enableReport) {
			DCTask.fail(taskId, cause);
		}
	}

	public static void DC_gateBegin(int level, String stageId) {
		if (enableReport) {
			DCLevels.begin(level, stageId);
		}
	}

	public static void DC_gateComplete(String stageId) {
		if (enableReport) {
			DCLevels.complete(stageId);
		}
	}

	public static void DC_gateFail(String stageId, String cause) {
		if (enableReport) {
			DCLevels.fail(stageId, cause);
		}
	}

	/**
	 * Expects keys itemId, itemType, itemCnt, vituralCurrency, currencyType and consumePoint. The
	 * DC call comes last, so a malformed string or a missing key throws before anything is
	 * reported, and the catch discards the event without logging.
	 */
	public static void DC_itemBuy(String json) {
		if (enableReport) {
			try {
				JSONObject jsObj = new JSONObject(json);
				String itemName = jsObj.getString("itemId");
				String itemType = jsObj.getString("itemType");
				int itemCount = jsObj.getInt("itemCnt");
				// The key is spelled "vituralCurrency" and must match the sender exactly. The
				// price is read as an int, unlike the double amount in DC_chargeSuccess.
				int price = jsObj.getInt("vituralCurrency");
				String unitName = jsObj.getString("currencyType");
				String consumePoint = jsObj.getString("consumePoint");
				DCItem.buy(itemName, itemType, itemCount, price, unitName,
						consumePoint);
			} catch (Exception e) {
				;
			}
		}
	}

	/**
	 * Expects itemId, itemType, itemCnt and reason. It shares its key layout with DC_itemConsume,
	 * and any failure is swallowed the same way.
	 */
	public static void DC_itemGain(String json) {
		if (enableReport) {
			try {
				JSONObject jsObj = new JSONObject(json);
				String itemName = jsObj.getString("itemId");
				String itemType = jsObj.getString("itemType");
				int itemCount = jsObj.getInt("itemCnt");
				String reason = jsObj.getString("reason");
				DCItem.get(itemName, itemType, itemCount, reason);
			} catch (Exception e) {
				;
			}
		}
	}

	public static void DC_itemConsume(String json) {
		if (enableReport) {
			try {
				JSONObject jsObj = new JSONObject(json);
				String itemName = jsObj.getString("itemId");
				String itemType = jsObj.getString("itemType");
				int itemCount = jsObj.getInt("itemCnt");
				String reason = jsObj.getString("reason");
				DCItem.consume(itemName, itemType, itemCount, reason);
			} catch (Exception e) {
				;
			}
		}
	}

	/**
	 * The only method that logs, under tag DCLOG, before forwarding. For example,
	 * {"coinNum":500,"coinType":"gold"} logs "DC_coinNum:500,gold" and sets a balance of 500 gold.
	 */
	public static void DC_coinNum(String json) {
		if (enableReport) {
			try {
				JSONObject jsObj = new JSONObject(json);
				long count = jsObj.getLong("coinNum");
				String unitName = jsObj.getString("coinType");
				Log.i("DCLOG", "DC_coinNum:" + count + "," + unitName);
				DCCoin.setCoinNum(count, unitName);
			} catch (Exception e) {
				;
			}
		}
	}

	public static void DC_coinGain(String json) {
		if (enableReport) {
			try {
				JSONObject jsObj = new JSONObject(json);
				// The reason comes from key "id". "gain" is the amount and "left" is the balance
				// handed to DCCoin; DC_coinLost uses "lost" in place of "gain".
				String reason = jsObj.getString("id");
				String unitName = jsObj.getString("coinType");
				long count = jsObj.getLong("gain");
				long balance = jsObj.getLong("left");
				DCCoin.gain(reason, unitName, count, balance);
			} catch (Exception e) {
				;
			}
		}
	}

	public static void DC_coinLost(String json) {
		if (enableReport) {
			try {
				JSONObject jsObj = new JSONObject(json);
				String reason = jsObj.getString("id");
				String unitName = jsObj.getString("coinType");
				long count = jsObj.getLong("lost");
				long balance = jsObj.getLong("left");
				DCCoin.lost(reason, unitName, count, balance);
			} catch (Exception e) {
				;
			}
		}
	}

	/**
	 * currencyAmount is read as a double, so fractional amounts such as 6.5 pass through
	 * unrounded.
	 */
	public static void DC_chargeSuccess(String json) {
		if (enableReport) {
			try {
				JSONObject jsObj = new JSONObject(json);
				double price = jsObj.getDouble("currencyAmount");
				String unitName = jsObj.getString("currencyType");
				String chargeType = jsObj.getString("paymentType");
				DCVirtualCurrency.paymentSuccess(price, unitName, chargeType);
			} catch (Exception e) {
				;
			}
		}
	}
}
