/*
 * Holds the encoded keys for the ad screen's close icon and icon address.
 */
package com.norbenor.adpopup;

/**
 * 广告界面资源名的编码字符串
 */
public class CpResourceKeys {
    public static final byte[] closeIconName = { -31, 72 };
    public static final byte[] iconUrlKey = { -27, 83 };
}
