/*
 * Robolectric tests of Pay over the CK SDK stub. A purchase ends in a Lua callback on the handler
 * id given to Pay.pay. The callback says failed for the stub's unpaid result and success when its
 * plugin is set paid. A failed SDK init shows a toast and calls nothing back, and exit shows a
 * quit dialog in the device language. The support value follows the SIM operator code. Log lines
 * under the bridge tag show which Lua calls were made.
 */
package com.elvidor.stone;

import static com.elvidor.stone.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import java.util.Locale;

import com.ck.sdk.CKSDK;
import com.elvidor.stone.pay.PayBase;
import com.elvidor.stone.pay.PayCode;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Tag under which the Lua bridge's calls are logged; the tests look for those lines.
	 */
	private static final String BRIDGE = "Cocos2dxLuaJavaBridge";

	private AppActivity activity;

	/** An activity whose assets lack the CK SDK's params file. */
	public static class NoAssetsActivity extends Activity {
		/**
		 * Uses the system asset manager, which has no ck_sdk.properties, so CKSDK.init takes its
		 * failure path.
		 */
		@Override
		public AssetManager getAssets() {
			return Resources.getSystem().getAssets();
		}
	}

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Runs after every activity start, so each test sees PayCode initialised the same way.
		PayCode.init("", "");
	}

	@Test
	public void buyUnpaidCallsBackFailed() {
		// The last argument, 7, is the Lua handler id. The stub's unpaid result 11 becomes a
		// failed call on handler 7, followed by its release.
		Pay.pay("diamond_20", "200", "20 diamonds", "desc", "player", 7);
		ShadowLooper.idleMainLooper();

		// The plugin's log shows Pay turned diamond_20 into product id 2 with name 20钻石 and price
		// 200.
		assertTrue(logged("CKPay", "pay 2 20钻石 200"));
		assertTrue(logged(BRIDGE, "callLuaFunctionWithString 7 failed"));
		assertTrue(logged(BRIDGE, "releaseLuaFunction 7"));
	}

	@Test
	public void buyPaidCallsBackSuccess() {
		// The plugin is a process-wide singleton, so paid is reset in finally to keep the other
		// tests unpaid.
		com.ck.sdk.plugin.CKPay.getInstance().setPaid(true);
		try {
			Pay.pay("packs_1", "600", "pack", "desc", "player", 8);
			ShadowLooper.idleMainLooper();
		} finally {
			com.ck.sdk.plugin.CKPay.getInstance().setPaid(false);
		}

		assertTrue(logged(BRIDGE, "callLuaFunctionWithString 8 success"));
		// The listener logs 新手礼包 for packs_1, not the name pack that was passed in.
		assertTrue(logged("SmsIAPListener", "新手礼包"));
	}

	@Test
	public void failedInitToastsAndCallsNothingBack() {
		// Re-initialising with the asset-less activity leaves the SDK params null. The next pay
		// then only shows the init-failed toast and makes no Lua call.
		CKSDK.getInstance().init(Robolectric.buildActivity(NoAssetsActivity.class).get());

		Pay.pay("diamond_20", "200", "20 diamonds", "desc", "player", 9);
		ShadowLooper.idleMainLooper();

		assertEquals("初始化失败，请稍后再试。", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag(BRIDGE).isEmpty());
		assertNull(CKSDK.getInstance().getSDKParams());
		// With no params, isTelenetcom gives false rather than throwing.
		assertFalse(Pay.isTelenetcom());
	}

	@Test
	public void exitShowsQuitDialogInDeviceLanguageAndCancelKeepsGame() {
		// The stub's exitGame calls showExit, so Pay's own dialog appears; the default test locale
		// gives the English texts.
		Pay.exit();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", shadowOf(dialog).getTitle());
		assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage());
		assertEquals("Quit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// Cancel dismisses the dialog and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// Texts follow the device language; languages without texts get the English ones.
		Locale device = Locale.getDefault();
		try {
			// French has no texts of its own, so the English set is used; a Chinese locale gets
			// the Chinese set.
			Locale.setDefault(new Locale("fr"));
			Pay.exit();
			dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Quit", shadowOf(dialog).getTitle());
			assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage());
			assertEquals("Quit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

			Locale.setDefault(Locale.CHINA);
			Pay.exit();
			dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("退出游戏", shadowOf(dialog).getTitle());
			assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage());
			assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		} finally {
			// The default Locale is JVM-wide, so the device locale is put back even if an assert
			// fails.
			Locale.setDefault(device);
		}
	}

	@Test
	public void moreGamesReachesSdk() {
		// The stub's moreGame only logs, so the log line shows the call reached the SDK.
		Pay.moreGames();
		ShadowLooper.idleMainLooper();

		assertTrue(logged("CKSDK", "moreGame"));
	}

	@Test
	public void supportFollowsSimOperator() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Each row pairs a SIM operator code with the Company name expected. 46000 and 46007 fall
		// in the stub's two China Mobile groups, and 310260 is outside its table.
		String[][] cases = {
				{ "46000", "chinamobilemm" }, { "46007", "chinamobilecm" }, { "46001", "chinaunicom" },
				{ "46003", "chinatelecom" }, { "310260", "unknown" } };
		for (String[] c : cases) {
			shadowOf(tm).setSimOperator(c[0]);
			// initApplication reads the carrier again, so it is rerun after each SIM change.
			Pay.initApplication();
			assertEquals(c[0], PayBase.Company.valueOf(c[1]), Pay.getSupport());
			assertEquals(c[1], Pay.getSupportString());
		}
	}

	@Test
	public void telecomOnlyForChannel104() {
		assertFalse(Pay.isTelenetcom());
		// The params object returned is the live one, so setting channel 104 on it changes the
		// next call.
		CKSDK.getInstance().getSDKParams().setProperty("CK_CHANNELID", "104");
		assertTrue(Pay.isTelenetcom());
	}
}
