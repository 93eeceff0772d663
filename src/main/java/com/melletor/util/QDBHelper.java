/*
 * Collects Android helpers for the game: resolving resource IDs and localized strings by name,
 * locating raw resources and the OBB file, reading the version code, choosing the language, and
 * running a Dianhun login that reports back to native code. Nearly everything reads the static
 * activity, which only the one-argument constructor sets, so an instance must be built with the
 * Activity before any static helper is called. SetLanguage writes gameLanguage, which
 * AppendLanguage and getRString then read.
 */
package com.melletor.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Environment;

import com.kunlun.platform.android.Kunlun;
import com.kunlun.platform.android.Kunlun.LoginListener;
import com.kunlun.platform.android.KunlunEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class QDBHelper {
	/**
	 * Shared by every instance and static method. It stays null until QDBHelper(Activity) runs,
	 * and each later such construction replaces it.
	 */
	static Activity activity;
	// 图片大小
	private static final int THUMB_SIZE = 150;
	// 构造函数
	public QDBHelper() {
	}

	public QDBHelper(Activity ac) {
		activity = ac;
	}

	public void InitWXShare(String appId) {

	}

	public void OnSharedClicked(String sPath, int shareTo, int shareType, String url, String title, String description) {


	}

	// Bitmap转byte
	public byte[] getBitmapByte(Bitmap bitmap) {
		// Encodes the bitmap as JPEG at quality 100 into memory. Closing a ByteArrayOutputStream
		// has no effect, so toByteArray still returns the full data afterwards.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		try {
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	private String buildTransaction(final String type) {
		// Appends the current time in milliseconds to type, so "img" yields "img" followed by the
		// digits. A null type yields the digits alone.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	public void LoginKunLun(Activity ac, LoginListener listener) {

	}

	public void LoginDianhun(Activity ac, LoginListener listener) {

		LoginListener dianhunListener = new LoginListener() {

			@Override
			public void onComplete(int retCode, String retMsg, KunlunEntity kunlunEntity) {

				if (retCode == 0) {
					final String klsso = kunlunEntity.getKLSSO();
					final String uName = kunlunEntity.getUname();
					kunlunEntity.getUserId();
					// Posts to the native thread instead of calling native code from the SDK
					// callback. The three calls run in order: -2 with the user name, 1 with the
					// token, then 2 with an empty string.
					NativeThreadHelper.RunOnNativeThread(new Runnable() {
						@Override
						public void run() {
							SdkNativeCalls.onLoginStatusChanged(-2, uName);
							SdkNativeCalls.onLoginStatusChanged(1, klsso);
							SdkNativeCalls.onLoginStatusChanged(2, "");
						}
					});
				} else {
					NativeThreadHelper.RunOnNativeThread(new Runnable() {
						@Override
						public void run() {
							// A retCode of -101 becomes status 4, and any other nonzero code
							// becomes status 3.
							if (retCode == -101) {
								SdkNativeCalls.onLoginStatusChanged(4, "");
							} else {
								SdkNativeCalls.onLoginStatusChanged(3, "");
							}
						}
					});
				}
			}
		};
		// The outcome arrives through dianhunListener, not as a return value.
		Kunlun.dianhun2Login(ac, dianhunListener);
	}

	/**
	 * Looks up the raw resource named asset by name and returns where its bytes begin inside the
	 * APK file; with GetResLength this gives the byte range to read. Only IOException maps to 0. A
	 * missing name gives ID 0, and the resulting Resources.NotFoundException is not caught here.
	 */
	public long GetResOffset(Context context) {
		long res = 0;
		try {
			AssetFileDescriptor fs = context.getResources()
					.openRawResourceFd(activity.getResources().getIdentifier("asset", "raw", activity.getPackageName()));
			res = fs.getStartOffset();
			fs.close();
		} catch (IOException ie) {
			res = 0;
		}
		return res;
	}

	/**
	 * Same lookup as GetResOffset, but it returns the byte count, or 0 on IOException.
	 */
	public long GetResLength(Context context) {
		long res = 0;
		try {
			AssetFileDescriptor fs = context.getResources()
					.openRawResourceFd(activity.getResources().getIdentifier("asset", "raw", activity.getPackageName()));
			res = fs.getLength();
			fs.close();
		} catch (IOException ie) {
			res = 0;
		}
		return res;
	}

	/**
	 * Offset of the raw resource named base, with the same error handling as GetResOffset.
	 */
	public long GetBasePatchOffset(Context context) {
		long res = 0;
		try {
			AssetFileDescriptor fs = context.getResources()
					.openRawResourceFd(activity.getResources().getIdentifier("base", "raw", activity.getPackageName()));
			res = fs.getStartOffset();
			fs.close();
		} catch (IOException ie) {
			res = 0;
		}
		return res;
	}

	/**
	 * Length of the raw resource named base; it pairs with GetBasePatchOffset.
	 */
	public long GetBasePatchLength(Context context) {
		long res = 0;
		try {
			AssetFileDescriptor fs = context.getResources()
					.openRawResourceFd(activity.getResources().getIdentifier("base", "raw", activity.getPackageName()));
			res = fs.getLength();
			fs.close();
		} catch (IOException ie) {
			res = 0;
		}
		return res;
	}

	/**
	 * Offset of the raw resource named base_resource, handled as in GetResOffset.
	 */
	public long GetBaseResourceOffset(Context context) {
		long res = 0;
		try {
			AssetFileDescriptor fs = context.getResources().openRawResourceFd(
					activity.getResources().getIdentifier("base_resource", "raw", activity.getPackageName()));
			res = fs.getStartOffset();
			fs.close();
		} catch (IOException ie) {
			res = 0;
		}
		return res;
	}

	/**
	 * Length of the raw resource named base_resource; it pairs with GetBaseResourceOffset.
	 */
	public long GetBaseResourceLength(Context context) {
		long res = 0;
		try {
			AssetFileDescriptor fs = context.getResources().openRawResourceFd(
					activity.getResources().getIdentifier("base_resource", "raw", activity.getPackageName()));
			res = fs.getLength();
			fs.close();
		} catch (IOException ie) {
			res = 0;
		}
		return res;
	}

	private static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

	private static Context context;

	/**
	 * Each getR helper looks up an ID by name at run time and returns 0 when the name does not
	 * exist in the package.
	 */
	public static int getLauncharIcon() {
		return activity.getResources().getIdentifier("ic_launcher", "drawable", activity.getPackageName());
	}

	public static int getRdecode() {
		return activity.getResources().getIdentifier("decode", "id", activity.getPackageName());
	}

	public static int getRquit() {
		return activity.getResources().getIdentifier("quit", "id", activity.getPackageName());
	}

	public static int getRdecode_succeeded() {
		return activity.getResources().getIdentifier("decode_succeeded", "id", activity.getPackageName());
	}

	public static int getRdecode_failed() {
		return activity.getResources().getIdentifier("decode_failed", "id", activity.getPackageName());
	}
	
	public static int getRactivity_qr_scan() {
		return activity.getResources().getIdentifier("activity_qr_scan", "layout", activity.getPackageName());
	}
	
	public static int getR_TopMask() {
		return activity.getResources().getIdentifier("top_mask", "id", activity.getPackageName());
	}
	
	public static int getRcapture_containter() {
		return activity.getResources().getIdentifier("capture_containter", "id", activity.getPackageName());
	}
	
	public static int getRcapture_crop_layout() {
		return activity.getResources().getIdentifier("capture_crop_layout", "id", activity.getPackageName());
	}
	
	public static int getRcapture_preview() {
		return activity.getResources().getIdentifier("capture_preview", "id", activity.getPackageName());
	}
	
	public static int getRcapture_scan_line() {
		return activity.getResources().getIdentifier("capture_scan_line", "id", activity.getPackageName());
	}
	
	public static int getRtop_mask() {
		return activity.getResources().getIdentifier("top_mask", "id", activity.getPackageName());
	}
	
	public static int getRbeep() {
		return activity.getResources().getIdentifier("beep", "raw", activity.getPackageName());
	}


	public static int getRauto_focus(){
		return activity.getResources().getIdentifier("auto_focus", "id", activity.getPackageName());
	}

	public static int getRrestart_preview(){
		return activity.getResources().getIdentifier("restart_preview", "id", activity.getPackageName());
	}

	/**
	 * Uses the language prefix by default.
	 */
	public static String getRString(String name) {
		return getRString(name,true);
	}
	/**
	 * With withLanguage true the name gets the language prefix; getString throws if the resolved
	 * name does not exist.
	 */
	public static String getRString(String name,boolean withLanguage) {
		int resid = activity.getResources().getIdentifier(AppendLanguage(name,withLanguage), "string", activity.getPackageName());
		return activity.getString(resid);
	}
	/**
	 * Starts as simplified Chinese until SetLanguage replaces it with one of the LanguageManager
	 * constants.
	 */
	public static String gameLanguage = LanguageManager.LANGUAGE_ZH_CN;
	// prefixes the resource name for the English and Thai variants
	static public String AppendLanguage(String name,boolean withLanguage){
		// With withLanguage false the name is used unchanged; every language except English and
		// Thai also gets no prefix.
		if(withLanguage){
			// The == test compares references, which works because SetLanguage stores the
			// LanguageManager objects themselves. With English, "title" becomes "en_title"; with
			// Thai it becomes "th_title".
			if(gameLanguage == LanguageManager.LANGUAGE_EN_US){
				name = "en_"+name;

			}
			else if(gameLanguage == LanguageManager.LANGUAGE_TH_TH){
				name = "th_"+name;
			}
		}

		return name;
	}
 
	public static String GetObbDataPath() {

		// versionCode is part of the file name, so the path is external storage
		// /Android/obb/<package>/main.<versionCode>.<package>.obb, and version 12 of
		// com.melletor.allm3 looks for main.12.com.melletor.allm3.obb. The result is an empty
		// string when storage is unmounted, the folder is missing, the version is not positive,
		// the file is absent or the package lookup fails.
		int mainVersion = 0;
		String packageName = activity.getPackageName();

		String ret = "";
		try {
			mainVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File root = Environment.getExternalStorageDirectory();
				File obbPath = new File(root.toString() + "/Android/obb/" + packageName);
				if (obbPath.exists() && mainVersion > 0) {
					String strMainPath = obbPath + File.separator + "main." + mainVersion + "." + packageName
							+ ".obb";
					File main = new File(strMainPath);
					if (main.isFile()) {
						ret = strMainPath;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return ret;
	}

	public static int GetApkVersionCode() {
		// Returns -1 when the package info lookup fails.
		int defaultVersionCode = -1;
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			defaultVersionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return defaultVersionCode;
	}
	
	public static void  SetLanguage(){
		// Asks native code for a language index and applies it to both the Kunlun SDK and
		// gameLanguage, so SDK screens and getRString agree. Indices 0 to 6 follow the order of
		// LanguageManager's fields, and any other value falls back to Thai.
		int languageID = SdkNativeCalls.getLanguage();
		 switch (languageID) {
		 	case 0:
		 		Kunlun.setLang(LanguageManager.LANGUAGE_ZH_CN);
				gameLanguage = LanguageManager.LANGUAGE_ZH_CN;
		 		break;
		 	case 1:
		 		Kunlun.setLang(LanguageManager.LANGUAGE_EN_US);
				gameLanguage = LanguageManager.LANGUAGE_EN_US;
		 		break;
		 	case 2:
		 		Kunlun.setLang(LanguageManager.LANGUAGE_ZH_HK);
				gameLanguage = LanguageManager.LANGUAGE_ZH_HK;
		 		break;
		 	case 3:
		 		Kunlun.setLang(LanguageManager.LANGUAGE_TH_TH);
				gameLanguage = LanguageManager.LANGUAGE_TH_TH;
		 		break;
		 	case 4:
		 		Kunlun.setLang(LanguageManager.LANGUAGE_KO_KR);
				gameLanguage = LanguageManager.LANGUAGE_KO_KR;
		 		break;
		 	case 5:
		 		Kunlun.setLang(LanguageManager.LANGUAGE_VI_VN);
				gameLanguage = LanguageManager.LANGUAGE_VI_VN;
		 		break;
		 	case 6:
		 		Kunlun.setLang(LanguageManager.LANGUAGE_EN_ID);
				gameLanguage = LanguageManager.LANGUAGE_EN_ID;
		 		break;
		 	default:
				Kunlun.setLang(LanguageManager.LANGUAGE_TH_TH);
				gameLanguage = LanguageManager.LANGUAGE_TH_TH;
				break;
		}
	}
	public int shareType; 

}
