/*
 * Holds the encoded tags and messages logged when the ad screen's image data is null or can't be
 * decoded.
 */
package com.norbenor.adpopup;

/**
 * 广告界面图片加载日志的编码字符串
 */
public class ShowCpLoadStrings {
    public static final byte[] nullDataTag = { -29, 65 };
    public static final byte[] nullDataMessage = { -29, 66 };
    public static final byte[] decodeFailedTag = { -29, 67 };
    public static final byte[] decodeFailedMessage = { -29, 68 };
}
