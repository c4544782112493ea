package com.norbenor.adpopup;

/**
 * 悬浮窗日志的编码字符串
 */
public class LogKeys {
    public static final byte[] logTag = { -29, 69 };
    public static final byte[] adTypePrefix = { -29, 70 };
}
