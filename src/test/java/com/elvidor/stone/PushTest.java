/*
 * Robolectric tests of Push. The registration id is derived from the package and the partner push
 * id and key. Bind and notify requests reach a local GameServer only while an access token is set.
 * Push message contents act as cleanup commands on files in the app's data dir. Each test starts
 * the activity, points GameConfig.serverUrl at a new server and creates three files the commands
 * may delete.
 */
package com.elvidor.stone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import gameserver.GameServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Message contents that trigger the two cleanups; tests pair them with files that must and
	 * must not disappear.
	 */
	private static final String CLEAN_TMP = "eeec033a2c4d56d7ba16b69358779091";
	private static final String CLEAN_STAGE = "d67f249b90615ca158b1258712c3a9fc:dee78ddc0a1916c2828496e5845d6845";

	private AppActivity activity;
	private GameServer server;
	private File tmpFile, prefs, stage;

	@Before
	public void start() throws Exception {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		server = new GameServer();
		// Push requests go to GameConfig.serverUrl, so it is pointed at the test server before any
		// test sends.
		GameConfig.serverUrl = server.getUrl();

		File files = activity.getFilesDir();
		tmpFile = new File(files, "tmpdir/sub/a.tmp");
		prefs = new File(files.getParent(), "shared_prefs/Cocos2dxPrefsFile.xml");
		stage = new File(files, "res/config/CurrentStage.bldstl");
		// createNewFile must return true, so each file is fresh and the later exists checks are
		// meaningful.
		for (File f : new File[] { tmpFile, prefs, stage }) {
			f.getParentFile().mkdirs();
			assertTrue(f.createNewFile());
		}
	}

	@After
	public void stop() {
		// The token is static, so it is cleared to start the next test logged out.
		GameConfig._accessToken = null;
		server.stop();
	}

	@Test
	public void registersWithPartnerInfoIds() {
		String seed = "com.elvidor.stone:stone_mipush_id:stone_mipush_key";
		// Expects the name-based UUID of the package, push id and push key joined by colons, which
		// ties the registration id to the ids Push registered with.
		assertEquals(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString(), MiPushClient.getRegId(activity));
	}

	@Test
	public void bindAndNotifyReachServer() throws Exception {
		String regId = MiPushClient.getRegId(activity);
		GameConfig._accessToken = "tok";
		Push.bindToken(activity);
		Push.setNotify(activity, 3600);
		Push.cancelNotify();

		// Requests are sent off the test thread, so the test polls for up to 100 × 50 ms = 5 s. A
		// set is compared because arrival order is not fixed.
		waitForRequests(3);
		assertEquals(new HashSet<>(Arrays.asList(
				"/partnership?sp=xiaomi&deviceToken=" + regId + "&token=tok",
				"/task/strength?token=tok&deviceToken=" + regId + "&system=android&time=3600&package=com.elvidor.stone",
				"/task/strength?token=tok&sign=0")), new HashSet<>(server.getReceived()));
	}

	@Test
	public void nothingSentWithoutToken() throws Exception {
		Push.bindToken(activity);
		Push.setNotify(activity, 60);
		Push.cancelNotify();
		// There is nothing to wait for, so a fixed pause gives any stray background request time
		// to arrive.
		Thread.sleep(300);

		assertTrue(server.getReceived().isEmpty());
	}

	@Test
	public void cleanTmpCommandDeletesTmpdirAndPrefs() {
		push(CLEAN_TMP, false);

		assertFalse(new File(activity.getFilesDir(), "tmpdir").exists());
		assertFalse(prefs.exists());
		assertTrue(stage.exists());
	}

	@Test
	public void cleanStageCommandDeletesStageFile() {
		push(CLEAN_STAGE, false);

		assertFalse(stage.exists());
		assertTrue(tmpFile.exists());
	}

	@Test
	public void notifiedEmptyOrWrongMessagesDeleteNothing() {
		// A notified message, an empty one, and the stage command's first part with a wrong second
		// part all leave every file in place.
		push(CLEAN_TMP, true);
		push("", false);
		push(CLEAN_STAGE.split(":")[0] + ":" + CLEAN_TMP, false);

		assertTrue(tmpFile.exists());
		assertTrue(prefs.exists());
		assertTrue(stage.exists());
	}

	/**
	 * Broadcasts a message to this package, then runs the main looper so the receiver has finished
	 * before the asserts.
	 */
	private void push(String content, boolean notified) {
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
		intent.setPackage(activity.getPackageName());
		intent.putExtra(PushMessageReceiver.EXTRA_CONTENT, content);
		intent.putExtra(PushMessageReceiver.EXTRA_NOTIFIED, notified);
		activity.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}

	private void waitForRequests(int count) throws InterruptedException {
		// Stops once count requests have arrived or after 100 sleeps. It never fails by itself;
		// the caller's assert does.
		for (int i = 0; i < 100 && server.getReceived().size() < count; i++) {
			Thread.sleep(50);
		}
	}
}
