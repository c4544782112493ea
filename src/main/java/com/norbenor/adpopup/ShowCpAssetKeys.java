/*
 * Holds the encoded names of the blink icon's two frames and the package-name key.
 */
package com.norbenor.adpopup;

/**
 * 广告界面闪烁图标与安装包名的编码字符串
 */
public class ShowCpAssetKeys {
    public static final byte[] blinkOnIcon = { -31, 71 };
    public static final byte[] blinkOffIcon = { -31, 70 };
    public static final byte[] apkNameKey = { -27, 81 };
}
