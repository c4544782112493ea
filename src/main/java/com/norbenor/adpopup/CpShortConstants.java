package com.norbenor.adpopup;

/**
 * 字节常量定义类
 */
public class CpShortConstants {
    public static final byte[] firstText = { -73 };
    public static final byte[] secondText = new byte[0];
    public static final byte[] thirdText = { -74 };
}
