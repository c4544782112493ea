package com.norbenor.adpopup;

/**
 * 字节常量定义类
 */
public class CpEmptyConstants {
    public static final byte[] firstText = new byte[0];
    public static final byte[] secondText = new byte[0];
    public static final byte[] thirdText = new byte[0];
    public static final byte[] fourthText = new byte[0];
    public static final byte[] fifthText = new byte[0];
    public static final byte[] sixthText = new byte[0];
    public static final byte[] seventhText = new byte[0];
    public static final byte[] eighthText = new byte[0];
    public static final byte[] ninthText = new byte[0];
}
