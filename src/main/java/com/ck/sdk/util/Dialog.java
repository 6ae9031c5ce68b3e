package com.ck.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;

/**
 * A dialog that restarts the host activity and then kills the process, so the SDK reloads with the
 * new payment config.
 */
public class Dialog extends android.app.Dialog {

	protected static final String TAG = "Dialog";

	public Dialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(CKSDK.getInstance().getContext().getResources().getIdentifier("ck_ckall_dialog", "layout", CKSDK.getInstance().getContext().getPackageName()));

		Button button = (Button) findViewById(CKSDK.getInstance().getContext().getResources().getIdentifier("ck_ckall_yes", "id", CKSDK.getInstance().getContext().getPackageName()));
		button.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(CKSDK.getInstance().getContext(), CKSDK.getInstance().getContext().getClass());
				// NEW_TASK with CLEAR_TASK clears the existing task before the new instance starts;
				// the process is killed right after, so the new launch comes up in a fresh process.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				CKSDK.getInstance().getContext().startActivity(i);
				// 结束
				LogUtil.i(TAG, "重启");
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

}
