package com.elvidor.stone;

public class User {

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
}
