/*
 * Robolectric tests of the WeChat login callback. WXEntryActivity starts with extras that the
 * WXAPIFactory stub turns into a SendAuth response, and the tests check whether the code reaches
 * User._code.
 */
package com.elvidor.stone.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvidor.stone.User;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Before
	public void clearCode() {
		// _code is static, so it is cleared before each test.
		User._code = null;
	}

	/**
	 * Builds a successful login response, with error 0 and code wx-code, carrying the given state.
	 */
	private WXEntryActivity callBack(String state) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
		intent.putExtra(WXAPIFactory.EXTRA_COMMAND, SendAuth.COMMAND);
		intent.putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
		intent.putExtra(WXAPIFactory.EXTRA_AUTH_CODE, "wx-code");
		intent.putExtra(WXAPIFactory.EXTRA_AUTH_STATE, state);
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	@Test
	public void authResponseHandsCodeToUserAndReturnsToGame() {
		// The state is the auth tag followed by a number. The code is then handed to User and
		// AppActivity is started again.
		WXEntryActivity activity = callBack(User._authStateTag + "12");

		assertEquals("wx-code", User._code);
		assertEquals(AppActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void stateWithoutNumberIsDropped() {
		// A state whose suffix is not a number is dropped, so no code is stored.
		callBack(User._authStateTag + "x12");

		assertNull(User._code);
	}
}
