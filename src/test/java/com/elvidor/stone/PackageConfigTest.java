/*
 * Robolectric tests of PackageConfig after a full AppActivity start, whose onCreate calls
 * PackageConfig.init. They cover manifest and partner values, and the collect key as the issue
 * channel changes. They also cover values taken from a META-INF entry name in the apk, SIM state
 * and ids through the shadow TelephonyManager, and saving and reading files. The last test checks
 * which operator names PayOperator keeps.
 */
package com.elvidor.stone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.elvidor.stone.PackageConfig.ManifestXmlConfig;
import com.elvidor.stone.PackageConfig.MetaInfoConfig;
import com.elvidor.stone.PackageConfig.TelephoneInfo;
import com.elvidor.stone.pay.PayOperator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2dx.lua.AppActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageConfigTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each test starts the activity first, because that is where PackageConfig.init runs with it.
	 */
	private AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void gettersReadManifestAndPartnerInfo() {
		start();

		assertEquals("1.0.0", PackageConfig.getVersion());
		assertEquals("com.elvidor.stone", PackageConfig.getPackgeName());
		assertEquals("CNY", PackageConfig.getPayType());
		assertFalse(PackageConfig.getHasFacebook());
		assertEquals("ck", PackageConfig.getManifestActivitXmlConfig(ManifestXmlConfig.PACKGE_CHANNLE));
		assertEquals("stone_weixin_id", PackageConfig.getWinXinID());
		assertEquals("stone_weixin_secret", PackageConfig.getWinXinSecret());
		assertEquals("stone_mipush_id", PackageConfig.getPushID());
		assertEquals("stone_mipush_key", PackageConfig.getPushSecret());
		assertEquals("1", PackageConfig.isSuportWeiXin());
	}

	@Test
	public void collectKeyFollowsIssueChannel() {
		// With the default Issue_Channel of 0, the test collect key is returned.
		AppActivity activity = start();
		assertEquals("0", IssueChannel.getIssueCode());
		assertEquals("YOUR_COLLECT_TEST_KEY", PackageConfig.getCollectKey());

		// Changing the live meta-data to 7 changes the result without a restart. The test
		// therefore relies on getCollectKey looking at the meta-data when it is called.
		activity.getApplicationInfo().metaData.putString("Issue_Channel", "7");
		assertEquals("stone_collect_key", PackageConfig.getCollectKey());
	}

	@Test
	public void metaInfMarkerOfApkGivesChannel() throws Exception {
		// A minimal apk whose META-INF holds an empty entry; the entry's name alone carries the
		// values, and it has no content.
		File apk = folder.newFile("stone.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
			zip.putNextEntry(new ZipEntry("META-INF/version_1a_07"));
		}
		Application app = RuntimeEnvironment.getApplication();
		String sourceDir = app.getApplicationInfo().sourceDir;
		// The app points at the fake apk only while it starts, since the start is where the marker
		// is read. The finally puts the real path back for later tests.
		app.getApplicationInfo().sourceDir = apk.getPath();
		try {
			start();
		} finally {
			app.getApplicationInfo().sourceDir = sourceDir;
		}

		// From the entry name version_1a_07, the test expects ChinaMobile to be 1 and the channel
		// code to be 07.
		assertEquals("1", PackageConfig.getMetaInfConfig(MetaInfoConfig.ChinaMobile));
		assertEquals("07", PackageConfig.getMetaInfConfig(MetaInfoConfig.ChannelCode));
	}

	@Test
	public void simStateAndIds() {
		AppActivity activity = start();
		// Granted first, since reading the subscriber id and SIM serial needs READ_PHONE_STATE.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

		// Absent versus ready SIM state flips isSimCardExist.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertFalse(PackageConfig.isSimCardExist());
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(PackageConfig.isSimCardExist());

		// The shadow's subscriber id and SIM serial come back unchanged as imsi and iccid.
		shadowOf(tm).setSubscriberId("460011234567890");
		shadowOf(tm).setSimSerialNumber("89860112345678901234");
		assertEquals("460011234567890", PackageConfig.getTelephoneInfo(TelephoneInfo.imsi));
		assertEquals("89860112345678901234", PackageConfig.getTelephoneInfo(TelephoneInfo.iccid));
	}

	@Test
	public void filesAndPayOperatorAreKept() {
		start();
		// A UTF-8 round trip through app storage. A name that was never saved gives null, not an
		// empty string or an exception.
		PackageConfig.saveFile("save.dat", "进度 42");
		assertEquals("进度 42", PackageConfig.readFile("save.dat"));
		assertNull(PackageConfig.readFile("missing.dat"));

		PayOperator.setOperator("chinaunicom");
		assertEquals("chinaunicom", PayOperator.getOperator());
		// An operator name that is not accepted is ignored, and the previous value chinaunicom
		// stays.
		PayOperator.setOperator("paypal");
		assertEquals("chinaunicom", PayOperator.getOperator());
	}
}
