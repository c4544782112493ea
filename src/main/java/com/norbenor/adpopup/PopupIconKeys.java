package com.norbenor.adpopup;

/**
 * 弹窗图标与按钮背景的编码字符串
 */
public class PopupIconKeys {
    public static final byte[] gifIcon = { -31, 71 };
    public static final byte[] buttonBackground = { -31, 75 };
}
