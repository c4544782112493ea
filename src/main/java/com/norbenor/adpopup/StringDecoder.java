package com.norbenor.adpopup;

/**
 * Stand-in (替身): the code hides its own strings, and this decodes none of them.
 * It gives the bytes as lowercase hex, two digits a byte; that hex names each asset, key and text.
 */
public class StringDecoder {

    public static String decodeToString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // The mask keeps negative bytes at two digits: -1 gives ff, and 10 gives 0a.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
