/*
 * Declares methods whose bodies live in native code; QDBHelper calls getLanguage and
 * onLoginStatusChanged.
 */
package com.melletor.util;

public class SdkNativeCalls {
	
	 public static native void  onSdkInitCompleted(int result);
	 public static native void  onBackKeyDown();
	 public static native int getLanguage();
	 
	 public static native void  onLoginStatusChanged(int status, String username);
	

}
