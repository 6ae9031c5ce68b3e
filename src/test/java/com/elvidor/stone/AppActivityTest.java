/*
 * Robolectric test of what starting AppActivity sets up on the Java side. It checks the static
 * instance, the package channel, the Pay implementation picked for channel ck and push
 * registration. Log lines are used as evidence that SDK callbacks ran.
 */
package com.elvidor.stone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elvidor.stone.pay.CKPay;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/** Start: channel ck picks CKPay, the CK SDK reports its init, push is registered. */
	@Test
	public void startInitialisesPayAndPush() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Runs the tasks posted to the main looper during onCreate, so their callbacks have
		// happened before the asserts.
		ShadowLooper.idleMainLooper();

		assertEquals(activity, AppActivity.getInstance());
		assertEquals("ck", PackageConfig._packgeChannle);
		assertTrue(Pay.getInstance() instanceof CKPay);
		assertTrue(logged("SmsIAPListener", "Init finish & Succ"));
		assertNotNull(MiPushClient.getRegId(activity));
		assertTrue(logged("stone", "COMMAND_REGISTER SUCCESS"));
	}

	/**
	 * Returns true if any log item under the tag contains msg as a substring. PayTest reuses it
	 * through a static import.
	 */
	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(msg)) {
				return true;
			}
		}
		return false;
	}
}
