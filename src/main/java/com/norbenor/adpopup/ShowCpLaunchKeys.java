/*
 * Holds the encoded keys for the launch task's status, action type and action address.
 */
package com.norbenor.adpopup;

/**
 * 广告界面启动任务的编码字符串
 */
public class ShowCpLaunchKeys {
    public static final byte[] statusKey = { -27, 84 };
    public static final byte[] actionTypeKey = { -27, 85 };
    public static final byte[] actionUrlKey = { -27, 86 };
}
