/*
 * Defines string constants that name distribution channels, so channel adapters can refer to them
 * by name instead of by literal. An adapter picks one in its constructor and stores it in CHANNEL,
 * as ZenranexSDK does with BAIDU91V3, so the value travels with that adapter instance.
 */
package com.zenranex.sdk;

public class PlatformConst {
	
	public static final String ZENRANEX = "zenranex";
	
	public static final String BAIDU91 = "baidu";
	
	/**
	 * ZenranexSDK stores this value in CHANNEL, making it the channel identifier for that adapter.
	 */
	public static final String BAIDU91V3 = "baiduv3";
	
	public static final String KINGSOFT = "kingsoft";
	
	public static final String ZHANGYEU = "zhangyue";
	
	public static final String QIDIAN = "qidian";
	
	public static final String COOLPAD = "coolpad";
			
	public static final String LENOVO = "lenovo";
	
	public static final String BF = "baofeng";
	
	/**
	 * Both values are digit strings, not numbers, and must be compared with equals like the
	 * others.
	 */
	public static final String SDK8868 = "8868";
	
	public static final String QIHOO = "360";
	
	public static final String YOUMI = "";
	
	public static final String XMW = "kaifuzhushou";
	
	public static final String MZW = "";
	
	public static final String DOWNJOY = "downjoy";
	
	public static final String WDJ = "wandoujia";
	
	public static final String PPS = "";
	
	public static final String CMGE = "cmge";
	
	public static final String OPPO = "oppo";
	
	public static final String SOGOU = "sougou";
	
	public static final String MUMAYI = "mumayi";
	
	public static final String UC = "";
	
	public static final String SINA = "sina";
	
	public static final String VIVO = "vivo";
	
	public static final String AMIGO = "jinli";
	
	public static final String HUAWEI = "";
	
	public static final String XUNLEI = "";
	
	public static final String GO = "";
	
	public static final String WAN37 = "";
	
	public static final String EWAN = "";
	
	public static final String MI = "";
	
	public static final String ANZHI = "";
}
