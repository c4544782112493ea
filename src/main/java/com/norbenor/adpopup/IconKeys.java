/*
 * Holds the encoded key for the floating window's icon address.
 */
package com.norbenor.adpopup;

/**
 * 悬浮窗图标地址的编码字符串
 */
public class IconKeys {
    public static final byte[] iconUrlKey = { -27, 83 };
}
