package com.norbenor.adpopup;

/**
 * 字节常量定义类
 */
public class CpExtraConstants {
    public static final byte[] firstText = new byte[0];
    public static final byte[] secondText = new byte[0];
    public static final byte[] thirdText = new byte[0];
}
