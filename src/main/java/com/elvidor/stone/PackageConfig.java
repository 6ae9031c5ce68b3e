/*
 * Reads the app's build-time configuration from several places: the launcher activity's and the
 * application's manifest meta-data, the name of a version entry under META-INF in the installed
 * APK, the rows of the bundled assets/PartnerInfo.csv, and the TelephonyManager. init must run
 * first, because it stores the Context that almost every method uses, caches the META-INF entry
 * name, sets _packgeChannle and loads the CSV rows once. The CSV getters read comma-separated
 * columns of the third row and return placeholder strings while no rows are loaded. readAssetFile,
 * readFile and saveFile are plain text helpers over APK resources and app-private storage.
 */
package com.elvidor.stone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.cocos2dx.lua.AppActivity;

public class PackageConfig {
	
	/**
	 * 系统需要获取的Meta-INf信息
	 * @Package: com.elvidor.stone
	 * @ClassName: MetaInfoConfig 
	 */
	public enum MetaInfoConfig{
		/**
		 * 是否为中国移动
		 */
		ChinaMobile,
		/**
		 * ChannelCode 渠道号
		 */
		ChannelCode
	}
	
	/**
	 * 系统需要获取的Manifest.xml中配制信息
	 * @Package: com.elvidor.stone
	 * @ClassName: ManifestXmlConfig 
	 */
	public enum ManifestXmlConfig{
		/**
		 * 发行渠道
		 */
		Issue_Channel,
		/**
		 * 支付 是否支持
		 */
		Pay_Support,
		/**
		 * 中国移动
		 */
		Pay_ChinaMobile,
		/**
		 * 中国联通
		 */
		Pay_ChinaUnicom,
		/**
		 * 电信
		 */
		Pay_chinaTelecom,
		/**
		 * 微信ID
		 */
		WEIXIN_APP_ID,
		/**
		 * 微信Secret
		 */
		WEIXIN_APP_SECRET,
		/**
		 * 小米消息推送ID
		 */
		MIPUSH_APP_ID,
		/**
		 * 小米消息推送 KEY
		 */
		MIPUSH_APP_KEY,
		/**
		 * 是否独立第三方支付SDK
		 */
		STAND_ALONE_PAYSDK,
		/**
		 * 是否需要网络验证
		 */
		ONLINE_PAY,
		/**
		 * 是否支持Facebook
		 */
		FACEBOOK_LOGIN,
		/**
		 * 支付渠道码
		 */
		PACKGE_CHANNLE
	}
	
	/**
	 * 系统需要获取的电话信息
	 * @Package: com.elvidor.stone
	 * @ClassName: TelephoneInfo 
	 */
	public enum TelephoneInfo{
		imsi,
		iccid
	}
	
	/**
	 * Set by init; any method that calls into the Context throws NullPointerException until init
	 * has run.
	 */
	private static Context _app = null;
	/**
	 * Cached by init; getManifestXmlConfig fills in its metaData the first time it finds that
	 * field null.
	 */
	private static ApplicationInfo _appInfo = null;
	/**
	 * Used by getTelephoneInfo and isSimCardExist, and null until init runs.
	 */
	private static TelephonyManager _teleInfo = null;
	/**
	 * Name of the APK entry chosen by setMetaInfConfig, or null if none matched; getMetaInfConfig
	 * parses it.
	 */
	private static String _metaInfConfig = null;
	/**
	 * Lines of assets/PartnerInfo.csv in file order, header included; it stays null when the asset
	 * is missing or the read fails, and the CSV getters then return placeholders.
	 */
	private static ArrayList<String> _rows = null;

	/**
	 * Pay reads this to pick its payment class, so init has to set it before Pay.getInstance is
	 * first called.
	 */
	public static String _packgeChannle = "ck";	// 支付渠道码(未写入AndroidMenifast的xml时默认为ck)	

	/**
	 * 返回渠道码
	 * @Title: getChannelType 
	 * @return String
	 */
	@SuppressLint("DefaultLocale")
	public static String getChannelType(){
		// Starts at the default so that a failed lookup still gives ck; the key is read from the
		// meta-data of the activity that AppActivity.getInstance() names, not from the application
		// element.
		String code = "ck";
		try {
			PackageManager pm = _app.getPackageManager();
			ActivityInfo activityInfo = pm.getActivityInfo(AppActivity.getInstance().getComponentName(), PackageManager.GET_META_DATA);
			code = activityInfo.metaData.getString("com.elvidor.stone.PACKGE_CHANNLE");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// getString returns null for a missing key, so the default is put back here.
		if(code == null) {
			code = "ck";
			Logger.print(" NULL channel : " + code);
		}
		
		Logger.print(" channel : " + code);
		
		// Lowercased so that a manifest value such as EZ matches the ez test in Pay.
		return code.toLowerCase();
	}
	
	/**
	 * 返回Collect Key
	 * @return
	 */
	public static String getCollectKey(){
		String ret = null;
		// Issue code "0" selects the fixed test key whatever the CSV holds.
		if(IssueChannel.getIssueCode().equals("0")){
			ret = "YOUR_COLLECT_TEST_KEY";
		}else{
			if(_rows == null){
				ret = "YOUR_COLLECT_KEY";
			}else{
				// Columns of the third CSV line as the getters use them: 0 Weixin ID, 1 Weixin
				// secret, 2 push ID, 3 push key, 4 collect key, 5 Weixin flag; for example, the
				// row "w,s,p,k,c,1" gives "c" here.
				String str = _rows.get(2);
				String[] vars = str.split(",");
				ret = vars[4];
			}
		}
		
		return ret;
	}
	
	/**
	 * 返回是否支持Facebook登录
	 * @Title: getHasFacebook 
	 * @return boolean
	 */
	@SuppressLint("DefaultLocale")
	public static boolean getHasFacebook(){
		String hasFacebook = "notfb";
		try {
			PackageManager pm = _app.getPackageManager();
			ActivityInfo activityInfo = pm.getActivityInfo(AppActivity.getInstance().getComponentName(), PackageManager.GET_META_DATA);
			hasFacebook = activityInfo.metaData.getString("com.elvidor.stone.FACEBOOK_LOGIN");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		if(hasFacebook == null) {
			return false;
		}
		// Any letter case of hasfb counts, so HasFB is true; a missing key or any other value
		// gives false.
		hasFacebook = hasFacebook.toLowerCase();
		Logger.print(" getHasFacebook : " + hasFacebook);
		return hasFacebook.equals("hasfb");
	}

	/**
	 * 返回Activity Manifest Xml 配制中相关内容
	 * @Title: getManifestActivitXmlConfig 
	 * @param key
	 * @return String
	 */
	public static String getManifestActivitXmlConfig(ManifestXmlConfig key){
		String value = null;
		try {
			PackageManager pm = _app.getPackageManager();
			ActivityInfo activityInfo = pm.getActivityInfo(AppActivity.getInstance().getComponentName(), PackageManager.GET_META_DATA);
			// The meta-data name is the fixed prefix plus the enum constant's name, for example
			// "com.elvidor.stone.ONLINE_PAY". Renaming a constant changes the key it looks up.
			value = activityInfo.metaData.getString("com.elvidor.stone." + key);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Null when the key is absent or the activity lookup throws NameNotFoundException.
		return value;
	}
	
	/**
	 * 返回 Manifest Xml 配制中相关内容
	 * @Title: getManifestXmlConfig 
	 * @param key
	 * @return String
	 */
	public static String getManifestXmlConfig(ManifestXmlConfig key){
		// Fetches the application meta-data from the package manager only when the cached copy
		// lacks it, then stores it so that later calls skip the lookup.
		if(_appInfo != null && _appInfo.metaData == null){
			ApplicationInfo appInfo = null;
			try {
				appInfo = _app.getPackageManager().getApplicationInfo(_app.getPackageName(), PackageManager.GET_META_DATA);
				_appInfo.metaData = appInfo.metaData;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		// Unlike getManifestActivitXmlConfig, this uses the bare enum name as the key, for example
		// ONLINE_PAY with no prefix.
		return _appInfo.metaData.getString(key.toString());
	}

	/**
	 * 返回Meat-inf Config 中数据
	 * @Title: getMetaInfConfig 
	 * @param key
	 * @return String
	 */
	public static String getMetaInfConfig(MetaInfoConfig key){
		
		String value = null;
		
		// The entry name is split on underscores. For example, META-INF/version_1a_37 gives the
		// parts "META-INF/version", "1a" and "37", so ChinaMobile returns "1", the first character
		// of part one, and ChannelCode returns "37". With too few parts the result is null.
		if(_metaInfConfig != null){
			String[] cfg = _metaInfConfig.split("_");
			switch (key) {
			case ChinaMobile:
				if(cfg.length > 1){
					value = cfg[1].substring(0, 1);
				}
				break;
			case ChannelCode:
				if(cfg.length > 2){
					value = cfg[2];
				}
			default:
				break;
			}
		}
		
		return value;
	}
	
	/**
	 * 返回包名
	 * @Title: getPackgeName 
	 * @return String
	 */
	public static String getPackgeName(){
		return _app.getPackageName();
	}
	
	/**
	 * 返回AndroidManifeast.xml中,paytype的支付方式, 其中CNY为默认支付方式
	 * 
	 * @Title: getPayType 
	 * @return String
	 */
	@SuppressLint("DefaultLocale")
	public static String getPayType(){
		String payType = "CNY";
		
		try {
			PackageManager pm = _app.getPackageManager();
			ActivityInfo activityInfo = pm.getActivityInfo(AppActivity.getInstance().getComponentName(), PackageManager.GET_META_DATA);
			payType = activityInfo.metaData.getString("com.elvidor.stone.PAYTYPE");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if(payType == null) {
			payType = "CNY";
		}
		
		// Missing keys fall back to CNY, and the value is uppercased so that cny and CNY give the
		// same result.
		payType = payType.toUpperCase();
		
		return payType;
	}
	
	/**
	 * 返回小米PushID
	 * @Title: getPushID 
	 * @return String
	 */
	public static String getPushID(){
		String ret = null;
		if(_rows == null){
			ret = "YOUR_MIPUSH_APP_ID";
		}else{
			String str = _rows.get(2);
			String[] vars = str.split(",");
			// Column 2 of the third CSV line.
			ret = vars[2];
		}
		
		return ret;
	}
	
	/**
	 * 返回小米Key
	 * @Title: getPushSecret 
	 * @return String
	 */
	public static String getPushSecret(){
		String ret = null;
		if(_rows == null){
			ret = "YOUR_MIPUSH_APP_KEY";
		}else{
			String str = _rows.get(2);
			String[] vars = str.split(",");
			// Column 3 of the third CSV line.
			ret = vars[3];
		}
		
		return ret;
	}
	
	/**
	 * 返回电话信息
	 * @Title: getTelephoneInfo 
	 * @param key
	 * @return String
	 */
	public static String getTelephoneInfo(TelephoneInfo key){
		String info = null;
		
		// imsi maps to the subscriber ID and iccid to the SIM serial number; TelephonyManager can
		// return null for either.
		switch(key){
		case imsi:info = _teleInfo.getSubscriberId();break;
		case iccid:info = _teleInfo.getSimSerialNumber();break;
		default:break;
		}
		
		return info;
	}
	
	/**
	 * 返回游戏版本
	 * @Title: getVersion 
	 * @return String
	 */
	public static String getVersion(){
		// Stays empty if the package lookup throws.
		String version = "";
		
		PackageManager pm = _app.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(_app.getPackageName(),  PackageManager.GET_CONFIGURATIONS);
			version = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * 微信ID
	 * @Title: getWinXinID 
	 * @return String
	 */
	public static String getWinXinID(){
		String ret = null;
		if(_rows == null){
			ret = "YOUR_WEIXIN_APP_ID";
		}else{
			String str = _rows.get(2);
			String[] vars = str.split(",");
			// Column 0 of the third CSV line.
			ret = vars[0];
		}
		
		return ret;
	}
	
	/**
	 * 返回微信Key
	 * @Title: getWinXinSecret 
	 * @return String
	 */
	public static String getWinXinSecret(){
		String ret = null;
		if(_rows == null){
			ret = "YOUR_WEIXIN_APP_SECRET";
		}else{
			String str = _rows.get(2);
			
			String[] vars = str.split(",");
			// Column 1 of the third CSV line.
			ret = vars[1];
		}
		
		return ret;
	}
	
	/**
	 * 包配制信息加载
	 * @Title: init 
	 * @param context
	 */
	public static void init(Context context){
		_app = context;
		_appInfo = _app.getApplicationInfo();
		_teleInfo = (TelephonyManager) _app.getSystemService(Context.TELEPHONY_SERVICE);
		setMetaInfConfig();
		_packgeChannle = getChannelType();
		
		Logger.print("[PackageConfig] packgeChannle:" + _packgeChannle);

		setRows();
	}
	
	/**
	 * 判断Sim卡是否存在
	 * @Title: isSimCardExist 
	 * @return boolean
	 */
	public static boolean isSimCardExist(){
		boolean isExist = false;
		
		// Only SIM_STATE_ABSENT counts as missing; unknown, locked or not-ready states all count
		// as present.
		switch(_teleInfo.getSimState()){
		case TelephonyManager.SIM_STATE_ABSENT:isExist=false;break;
		default:isExist = true;break;
		}
		
		return isExist;
	}
	
	/**
	 * 判断是否支持微信
	 * @Title: isSuportWeiXin 
	 * @return String
	 */
	public static String isSuportWeiXin() {
		String ret = null;
		if(_rows == null) {
			ret = "0";
		} else {
			String str = _rows.get(2);
			
			String[] vars = str.split(",");
			// Column 5 of the third CSV line, or "0" when no rows are loaded.
			ret = vars[5];
		}

		return ret;
	}
	
	/**
	 * 读取Assets内容
	 * @Title: readAssetFile 
	 * @param filePath
	 * @return String
	 */
	public static String readAssetFile(String filePath){
		// Passes a null charset, so the reader uses the platform default.
		return readAssetFile(filePath, null);
	}
	
	/**
	 * 读取Assets内容
	 * @Title: readAssetFile 
	 * @param filePath
	 * @param charsetName
	 * @return String
	 */
	public static String readAssetFile(String filePath, String charsetName) {
		// An empty path, a missing resource and a read error each return null.
		if(filePath.isEmpty()) {
			return null;
		}
		
		// Loaded through the class loader, so the path is relative to the APK root, like the
		// assets/PartnerInfo.csv path used by setRows.
		InputStream is = _app.getClass().getClassLoader().getResourceAsStream(filePath);
		
		if (is == null) {
			return null;
		}
		
		StringBuilder sb = new StringBuilder();
		BufferedReader br = null;
		
		try {
			if(charsetName == null) {
				br = new BufferedReader(new InputStreamReader(is));
			} else {
				br = new BufferedReader(new InputStreamReader(is, charsetName));
			}
			
			// Reading stops at the end of the stream. Empty lines are dropped and the remaining
			// lines are joined with no separator, then trimmed.
			String line;
			while ((line = br.readLine()) != null) {
				
				if (line.isEmpty()) {
					continue;
				}
				
				sb.append(line);
			}
			
			br.close();
		} catch (IOException e) {
			return null;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// For example, the lines "a", "" and " b " join to "a b ", which trims to "a b".
		return sb.toString().trim();
	}
	
	/**
	 * 读取存储内容
	 * @Title: readFile 
	 * @param fileName
	 * @return String
	 */
	public static String readFile(String fileName){
		String ret = null;
		
		// A null or empty name returns null without touching storage.
		if(fileName == null || fileName.isEmpty()){
			return ret;
		}
		
		FileInputStream fis = null;
		try {
			fis = _app.openFileInput(fileName);
			// The buffer is sized by available() and filled by a single read; an empty file leaves
			// ret null.
			int len = fis.available();
			if(len>0){
				byte[] buffer = new byte[len];
				if(fis.read(buffer)!=-1){
					// The bytes are decoded as UTF-8.
					ret = new String(buffer, "utf-8");
				}
			}
			fis.close();
		} catch (Exception e) {
			Logger.print("file:"+fileName+" does not exist, don't worry! Just a warning! Will later create!");
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * 保存内容到存储
	 * @Title: saveFile 
	 * @param fileName
	 * @param content
	 */
	public static void saveFile(String fileName, String content){
		if (content == null || fileName == null){
			return;
		}
		
		// Empty content is ignored, so this method never truncates an existing file to nothing.
		if(content.isEmpty() || fileName.isEmpty()){
			return;
		}
		
		FileOutputStream fos = null;
		
		try {
			// MODE_PRIVATE replaces any existing file of this name in app-private storage.
			fos = _app.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();
		} catch (Exception e) {
			Logger.print("cannot write file:"+fileName);
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 设置meta-info config 标记
	 * @Title: setMetaInfConfig 
	 */
	private static void setMetaInfConfig(){
		
		// Opens the installed APK at sourceDir as a zip and scans every entry; if several names
		// contain META-INF/version, the last one in the enumeration is kept.
		if(_appInfo == null) return;
		String path = _appInfo.sourceDir;
		
		ZipFile apkFile = null;
		try {
			apkFile = new ZipFile(path);
			Enumeration<? extends ZipEntry> e = apkFile.entries();
			while(e.hasMoreElements()){
				ZipEntry entry = e.nextElement();
				String name = entry.getName();
				if (name.contains("META-INF/version")){
					_metaInfConfig = name;
				}
			}
		} catch (IOException e) {
			// After a read error, _metaInfConfig keeps whatever value it already had.
			Logger.print("read meta-inf error:"+e.getMessage());
			e.printStackTrace();
		} finally{
			if(apkFile != null) {
				try {
					apkFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Loads the CSV at most once, because a list that already exists is kept; the header line is
	 * stored as well, so index 2 is the third line.
	 */
	private static void setRows(){
		// 读取 PartnerInfo.csv 的各行
		if(_rows != null) return;
		InputStream is = null;
		try {
			is = _app.getClass().getClassLoader().getResourceAsStream("assets/PartnerInfo.csv");
			if (is != null){
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				// The list is created only after the stream opens, so a missing asset leaves _rows
				// null.
				_rows = new ArrayList<String>();
				
				String line = null;
				while ((line = br.readLine()) != null)
				{
					_rows.add(line);
				}
				
				br.close();
				is.close();
			}
			
		} catch (Exception e) {
			Logger.print("[setRows]cannot open file");
			e.printStackTrace();
			// Drops any rows read before the failure, so the getters return placeholders rather
			// than index an incomplete list.
			_rows = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
