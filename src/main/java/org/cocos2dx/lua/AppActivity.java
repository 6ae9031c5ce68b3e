package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.elvidor.stone.PackageConfig;
import com.elvidor.stone.Pay;
import com.elvidor.stone.Push;
import com.elvidor.stone.tools.PackageSignature;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine runs in Cocos2dxActivity, the Java side is started here.
 */
public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate, so it is null before the first activity is created and later holds the
	 * newest one.
	 */
	private static AppActivity _instance = null;

	public static AppActivity getInstance() {
		return _instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_instance = this;

		// The package config picks the pay channel, so it must be read before Pay is first used;
		// the SDK is initialised (initActivity) before the carrier is read (initApplication).
		PackageConfig.init(this);
		PackageSignature.setContext(this);
		Pay.initActivity();
		Pay.initApplication();
		// Push registers with ids from the package config, so it must run after
		// PackageConfig.init.
		Push.init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle callback calls super first and then forwards to Pay, so the SDK sees the
		// same events as the activity.
		Pay.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Pay.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Pay.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Pay.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Pay.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Pay.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Pay.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Pay.onActivityResult(requestCode, resultCode, data);
	}
}
