/*
 * Computes an encrypted fingerprint of the app's signing certificate. getSignInfo takes the first
 * package signature and hashes it with MD5. It then formats the digest as lowercase hex bytes
 * joined by underscores and passes that text to the native XXTea.encrypt. setContext must be
 * called first, because the package manager is reached through the stored context.
 */
package com.elvidor.stone.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.elvidor.stone.jni.XXTea;

import java.security.MessageDigest;

import org.cocos2dx.lua.AppActivity;

public class PackageSignature {
    private static void byte2hex(byte b, StringBuffer buf) {
        char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        // Masking keeps both indexes in 0..15 even for negative bytes, e.g. 0x3C yields high 3 and
        // low 12 and appends 3C.
        int high = ((b & 0xf0) >> 4);
        int low = (b & 0x0f);
        buf.append(hexChars[high]);
        buf.append(hexChars[low]);
    }

    private static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            byte2hex(b[i], sb);
            // Colons go only between bytes, so a 16-byte digest gives 47 characters.
            if (i < b.length - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    private static Context _context = null;

    public static void setContext(Context context) {
        _context = context;
    }

    @SuppressLint("DefaultLocale")
    public static byte[] getSignInfo() {
        byte[] sign = null;
        try {
            PackageInfo packageInfo = _context.getPackageManager()
                    .getPackageInfo(AppActivity.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // With no signatures, sign stays null.
            if (signs.length > 0) {
                Signature sig = signs[0];
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(sig.toByteArray());
                String signature = toHexString(md5.digest());
                if (!signature.isEmpty()) {
                    // e.g. 3C:A1 becomes 3c_a1 before encryption.
                    signature = signature.replace(":", "_").toLowerCase();
                    sign = XXTea.encrypt(signature, signature.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when any step throws or no signature exists.
        return sign;
    }
}
