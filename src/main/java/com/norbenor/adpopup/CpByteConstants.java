package com.norbenor.adpopup;

/**
 * 字节常量定义类
 */
public class CpByteConstants {
    public static final byte[] firstText = {-23, 74};
    public static final byte[] secondText = new byte[0];
    public static final byte[] thirdText = new byte[0];
}
