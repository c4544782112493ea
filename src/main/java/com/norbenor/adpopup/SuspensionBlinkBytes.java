package com.norbenor.adpopup;

/**
 * 悬浮窗闪烁图标的编码字符串
 */
public class SuspensionBlinkBytes {
    public static final byte[] onBytes = { -31, 71 };
    public static final byte[] offBytes = { -31, 70 };

    public static final byte[] thirdText = new byte[0];
    public static final byte[] fourthText = new byte[0];
}
