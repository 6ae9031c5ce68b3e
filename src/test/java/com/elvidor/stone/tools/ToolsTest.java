/*
 * Robolectric tests of the tools: PackageSignature's digest of the signing certificate, Security's
 * keyed encrypt and decrypt, and SysInfo's elapsed realtime string.
 */
package com.elvidor.stone.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void signInfoIsCertificateMd5ForEngine() throws Exception {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The started package has no signatures yet, and getSignInfo gives null then.
		assertNull(PackageSignature.getSignInfo());

		byte[] cert = "stone certificate".getBytes(StandardCharsets.UTF_8);
		// Puts one certificate on the package manager's own package info, which getSignInfo reads
		// afterwards.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { new Signature(cert) };
		// The expected form is the MD5 of the certificate bytes, each byte as two lowercase hex
		// digits, joined by underscores and compared as UTF-8 bytes.
		StringBuilder expected = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(cert)) {
			expected.append(expected.length() == 0 ? "" : "_").append(String.format("%02x", b));
		}

		assertEquals(expected.toString(), new String(PackageSignature.getSignInfo(), StandardCharsets.UTF_8));
	}

	@Test
	public void securityRoundTripNeedsSameKey() {
		byte[] data = "关卡 12, 钻石 300".getBytes(StandardCharsets.UTF_8);
		byte[] key = "stone-key".getBytes(StandardCharsets.UTF_8);
		byte[] encrypted = Security.encrypt(data, key);

		assertFalse(Arrays.equals(data, encrypted));
		assertArrayEquals(data, Security.decrypt(encrypted, key));
		// A different key must not give the plaintext back, though it can still return bytes.
		assertFalse(Arrays.equals(data, Security.decrypt(encrypted, "other-key".getBytes(StandardCharsets.UTF_8))));
		// With this wrong key the stored length word reads negative.
		assertNull(Security.decrypt(encrypted, "bad-key".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void elapsedRealtimeInMillis() {
		// The shadow clock is advanced so the value is not zero; SysInfo must give the same
		// milliseconds as a decimal string.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));

		assertEquals(String.valueOf(SystemClock.elapsedRealtime()), SysInfo.elapsedRealtime());
	}
}
