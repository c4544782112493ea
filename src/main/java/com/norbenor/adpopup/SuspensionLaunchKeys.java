/*
 * Holds the encoded keys for the floating launch task's action type and address.
 */
package com.norbenor.adpopup;

/**
 * 悬浮窗启动任务的编码字符串
 */
public class SuspensionLaunchKeys {
    public static final byte[] actionTypeKey = { -27, 85 };
    public static final byte[] actionUrlKey = { -27, 86 };
}
