package com.norbenor.adpopup;

/**
 * 弹窗背景的编码字符串
 */
public class PopupAssetKeys {
    public static final byte[] popupBackground = { -31, 73 };
}
