/*
 * Helpers for payment configuration and SIM data. They parse a pay-way result into a map and
 * derive a province code from the SIM identifier and carrier, mapping it through the provinces.txt
 * asset. They also check a class for a declared field and show a tip dialog whose button reports a
 * no-payment result to the SDK.
 */
package com.ck.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.CarriersUtil;
import com.ck.sdk.utils.DeviceUtil;
import com.ck.sdk.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CKAllUtil {
	/**
	 * All five fields are read before any is stored, so a missing key, a non-numeric discount or
	 * invalid JSON yields an empty map, not a partial one. Callers then get null for every key.
	 */
	public static Map<String, Object> getDefultSDK(Context context, String result) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject json = new JSONObject(result);
			String money = json.getString("money");
			String sdktype = json.getString("sdktype");
			String internatType = json.getString("onlinePayType");
			String totalMoney = json.getString("totalMoney");
			double discount = json.getDouble("discount");
			map.put("money", money);
			map.put("sdktype", sdktype);
			map.put("totalMoney", totalMoney);
			map.put("onlinePayType", internatType);
			map.put("discount", discount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 根据SIM卡ICCID和运营商截取省份编码
	 * 
	 * @param context
	 * @return
	 */
	public static String getProvideId(Context context) {
		// The SIM value is returned unchanged when it is empty, "unknown" or shorter than 13
		// characters, or when the carrier matches none of the three prefixes.
		String _province = DeviceUtil.getSIM(context);
		LogUtil.iT("iccid", _province);
		if (TextUtils.isEmpty(_province) || "unknown".equals(_province)) {// 没有获取到，原样返回
		} else {
			if (_province.length() >= 13) {
				String carries = CarriersUtil.getCarriersType(context, null);
				// The province digits sit at different offsets for each carrier: CMCC takes
				// indices 8–9, CUCC 9–10, and CTCC three characters at 9–11.
				if (carries.startsWith("CMCC")) {
					_province = _province.substring(8, 10);
				} else if (carries.startsWith("CUCC")) {
					_province = _province.substring(9, 11);
				} else if (carries.startsWith("CTCC")) {
					_province = _province.substring(9, 12);
				}
			}
		}
		return _province;
	}

	/**
	 * 根据assets中的provinces.txt匹配省份编码
	 * 
	 * @return
	 */
	public static String getProvice(String _province, Context context) {
		try {
			// Each non-blank line holds fields separated by &&. A match on the first or second
			// field returns the third, so input B with line A&&B&&C gives C. With no match, or on
			// an IOException, the input comes back unchanged.
			InputStream in = context.getResources().getAssets().open("provinces.txt");
			String content = "";
			if (in != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
				BufferedReader br = new BufferedReader(inputStreamReader);
				while ((content = br.readLine()) != null) {
					if (!"".equals(content.trim())) {
						String[] parts = content.split("&&");
						if (_province.equals(parts[0]) || _province.equals(parts[1])) {
							_province = parts[2];
							break;
						}
					}
				}
				br.close();
			} else {
				LogUtil.e("DeviceUtil", "provinces.txt....文件不存在");
				_province = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return _province;
	}

	public static String getProvice(Context context) {
		// Cuts the code out of the SIM identifier first, then translates it through the asset
		// table.
		String _province = getProvideId(context);
		LogUtil.iT("_province", _province);
		_province = getProvice(_province, context);
		return _province;
	}

	public static boolean checkFieldExit(Class classType, String fieldName) {
		boolean result = false;
		// getDeclaredFields covers only fields declared on this class itself, so an inherited
		// field gives false.
		Field[] declaredFields = classType.getDeclaredFields();
		for (int i = 0; i < declaredFields.length; i++) {
			String name = declaredFields[i].getName();
			if(name.equals(fieldName)){
				result = true;
				break;
			}
		}
		return result;
	}

	public static void showTipDialog(Context context, String str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(str).setNegativeButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Pressing the button reports result code 11 to the SDK callback.
				CKSDK.getInstance().onResult(11, "无可用支付,所以认定为不予支付");
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
