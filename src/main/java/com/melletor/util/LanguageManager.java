/*
 * Holds the language code strings that QDBHelper.SetLanguage assigns. AppendLanguage compares them
 * by reference, so gameLanguage must hold these exact objects.
 */
package com.melletor.util;

public class LanguageManager {
	//简体中文
    public static String LANGUAGE_ZH_CN = "zh-cn";
    //英文
    public static String LANGUAGE_EN_US = "en";
    //繁体中文
    public static String LANGUAGE_ZH_HK = "zh-tw";
    //泰国
    public static String LANGUAGE_TH_TH = "th";
    //韩国
    public static String LANGUAGE_KO_KR = "ko";
    //越南
    public static String LANGUAGE_VI_VN = "vi";
    //印尼
    public static String LANGUAGE_EN_ID = "id";

}
