package com.elvidor.stone;

import java.util.Locale;

public class GameConfig {
	/**
	 * 游戏服务器地址(占位, 发布时改为正式服务器)
	 */
	public static String serverUrl = "http://localhost:8080";

	/**
	 * 游戏登陆后得到的Token, 未登陆时为null
	 */
	public static String _accessToken = null;

	/**
	 * 返回游戏文本语言: 中文设备为 zh, 其他设备为 en (assets 中只有这两种 tips 文件)
	 * @Title: getLanguage 
	 * @return String
	 */
	public static String getLanguage() {
		// Only the language is compared, so zh_TW also gives zh, and any other language, such as
		// fr, gives en.
		return "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
	}
}
