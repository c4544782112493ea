/*
 * Holds the encoded keys for the popup's action button type and label.
 */
package com.norbenor.adpopup;

/**
 * 弹窗按钮的编码字符串
 */
public class ActionButtonKeys {
    public static final byte[] actionTypeKey = { -27, 85 };
    public static final byte[] actionButtonText = { -26, 88 };
}
