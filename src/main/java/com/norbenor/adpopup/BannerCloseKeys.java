/*
 * Holds the encoded key for the banner's close action.
 */
package com.norbenor.adpopup;

/**
 * 横幅关闭动作的编码字符串
 */
public class BannerCloseKeys {
    public static final byte[] closeActionKey = { -27, 82 };
}
