/*
 * Holds the encoded text for the popup's console message.
 */
package com.norbenor.adpopup;

/**
 * 控制台输出的编码字符串
 */
public class ConsoleKeys {
    public static final byte[] popupMessage = { -28, 78 };
}
