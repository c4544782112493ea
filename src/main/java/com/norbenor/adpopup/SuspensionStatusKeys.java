/*
 * Holds the encoded key for the floating window's status.
 */
package com.norbenor.adpopup;

/**
 * 悬浮窗状态的编码字符串
 */
public class SuspensionStatusKeys {
    public static final byte[] statusKey = { -27, 84 };
}
