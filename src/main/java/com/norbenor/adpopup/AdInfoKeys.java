/*
 * Holds the encoded keys for the ad info bar's background and name.
 */
package com.norbenor.adpopup;

/**
 * 广告信息栏的编码字符串
 */
public class AdInfoKeys {
    public static final byte[] bottomBarBackground = { -31, 74 };
    public static final byte[] adNameKey = { -27, 87 };
}
