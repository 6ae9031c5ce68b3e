/*
 * Handles MiPush SDK callbacks. Command results are only logged, and only register gets a success
 * or failure line. A message that was not shown as a notification has its content split on colons
 * and compared with fixed tokens. One match removes the tmpdir tree under the files directory and
 * the Cocos2dx preferences, and another deletes a saved stage file. deleteDir does the tree
 * removal for the first case.
 */
package com.elvidor.stone;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.File;

import org.cocos2dx.lua.AppActivity;

public class PushReceiver extends PushMessageReceiver {
	
	/**
	 * Deletes children before their directory and stops at the first failure with false; a plain
	 * file is deleted directly.
	 */
	private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
	
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Logger.print("onCommandResult:"+message.toString());
		String command = message.getCommand();
		if ("register".equals(command)){
			// Only result code 0 is logged as success.
			if (message.getResultCode()==0){
				Logger.print("COMMAND_REGISTER SUCCESS");
			}else{
				Logger.print("COMMAND_REGISTER FAILURE");
			}
		}else if ("set-alias".equals(command)){
			if (message.getResultCode()==0){
				
			}
		}else if ("unset-alias".equals(command)){
			if (message.getResultCode()==0){
				
			}
		}else if ("set-account".equals(command)){
			if (message.getResultCode()==0){
				
			}
		}else if ("unset-account".equals(command)){
			if (message.getResultCode()==0){
				
			}
		}else if ("subscribe-topic".equals(command)){
			if (message.getResultCode()==0){
				
			}
		}else if ("unsubscibe-topic".equals(command)){
			if (message.getResultCode()==0){
				
			}
		}else if ("accept-time".equals(command)){
			if (message.getResultCode()==0){
				
			}
		}
	}

	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		Logger.print("onReceiveMessage:"+message.toString());
		// Messages already shown as notifications, and empty content, are ignored.
		if (!message.isNotified() && message.getContent() != null && !message.getContent().isEmpty()){
			// Content made only of colons, such as "::", splits into zero tokens, so the length
			// checks below can fail.
			String[] cmds = message.getContent().split(":");
			if (cmds != null){
				// 清理临时文件
				if (cmds.length >= 1){
					// A matching first token removes the tmpdir tree and the Cocos2dx preferences
					// file, which sits beside the files directory, and clears the loaded copy of
					// those preferences so that a later save doesn't write them back.
					if (cmds[0].equals("eeec033a2c4d56d7ba16b69358779091")){
						String filePath = AppActivity.getInstance().getFilesDir()+"/tmpdir";
						File file = new File(filePath);
						deleteDir(file);
						
						// The parent of the files directory is the app's data directory, where
						// shared_prefs lives.
						filePath = AppActivity.getInstance().getFilesDir().getParent()+"/shared_prefs/Cocos2dxPrefsFile.xml";
						Logger.print("path:"+filePath);
						AppActivity.getInstance().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit().clear().commit();
						file = new File(filePath);
						if (file.exists()){
							file.delete();
						}
					}
				}
				// 清理关卡进度文件
				if (cmds.length > 1){
					// Needs at least two tokens, such as content A:B, where both match the fixed
					// tokens; any tokens after the second are ignored.
					if (cmds[0].equals("d67f249b90615ca158b1258712c3a9fc") &&
						cmds[1].equals("dee78ddc0a1916c2828496e5845d6845")){
						String filePath = AppActivity.getInstance().getFilesDir()+"/res/config/CurrentStage.bldstl";
						File file = new File(filePath);
						if (file.exists()){
							file.delete();
						}
					}
				}
			}
			
		}
	}

}
