/*
 * Holds the encoded keys for the floating window's close icon and action.
 */
package com.norbenor.adpopup;

/**
 * 悬浮窗关闭按钮的编码字符串
 */
public class SuspensionCloseKeys {
    public static final byte[] closeIconName = { -31, 72 };
    public static final byte[] closeActionKey = { -27, 82 };
}
