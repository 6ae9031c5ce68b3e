/*
 * Keeps static WeChat login state: the app ID read from PackageConfig when the class loads, the
 * auth state tag, and the code saved by setCode. The remaining methods do nothing or return null
 * or false.
 */
package com.elvidor.stone;

public class User {

  /// 微信AppID
  static public String _appID = PackageConfig.getWinXinID();

  /// 微信登陆时写入 SendAuth state 的标签, 其后为请求号
  static public final String _authStateTag = "stone_weixin_auth_";

  /// 微信登陆返回的code
  static public String _code = null;

  static public void init() {
  }

  /// 玩家登陆平台
  static public void login(boolean autologin, int autologined ) {
  }
  
  static public Class<?> getPlatformFacebookClass() {
	  return null;
  }

  static public Object ExecuteMethod(Class<?> pClass, String func_name, Class<?>[] args_types, Object[] args) {
	  return null;
  }

  static public boolean isSupportFaceBook() {
    return false;
  }
  
  static public boolean isSupport() {
	    return false;
	  }

  /// 设置检测验证成功标签 
  static public void setAccessToken(int successed) {
  }

  /// 保存微信登陆返回的code
  static public void setCode(String code) {
    // Replaces any earlier code.
    _code = code;
  }
}
