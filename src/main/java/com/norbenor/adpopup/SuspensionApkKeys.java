/*
 * Holds the encoded key for the floating window's installer package name.
 */
package com.norbenor.adpopup;

/**
 * 悬浮窗安装包名的编码字符串
 */
public class SuspensionApkKeys {
    public static final byte[] apkNameKey = { -27, 81 };
}
