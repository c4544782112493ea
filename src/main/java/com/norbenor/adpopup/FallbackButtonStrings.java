/*
 * Holds the encoded label used when the action type is not 1.
 */
package com.norbenor.adpopup;

/**
 * 弹窗备用按钮文字的编码字符串
 */
public class FallbackButtonStrings {
    public static final byte[] buttonText = { -26, 89 };
}
