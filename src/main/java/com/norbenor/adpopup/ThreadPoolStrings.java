/*
 * Holds the encoded prefix used when logging the CPU count.
 */
package com.norbenor.adpopup;

/**
 * 线程池日志的编码字符串
 */
public class ThreadPoolStrings {
    public static final byte[] cpuCountPrefix = { -28, 77 };
}
