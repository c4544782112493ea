/*
 * Builds every ad server address from one base URL, taken from the adpopup.server system property
 * when it is set, and fixes the app id used for preference files and status reports.
 */
package com.norbenor.adpopup;

/**
 * 广告服务器设置：默认指向本机的广告服务器替身（stubs/）
 */
public class AppConfig {
    /**
     * The derived addresses below are computed once, when the class loads, so a later change to
     * server leaves them unchanged.
     */
    public static String server = System.getProperty("adpopup.server", "http://localhost:18765/");
    /** 弹窗广告图片地址 */
    public static String serverHost = server + "popup.png";
    /** 横幅广告图片地址 */
    public static String serverPath = server + "banner.png";
    /** 广告描述地址 */
    public static String adUrl = server + "ad.json";
    /** 状态上报地址 */
    public static String statusUrl = server + "status";
    public static String appId = "1001";
}
