package com.ixlenia.app.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 名 称： Md5Algorithm
 * 说 明： 连连支付 MD5 签名
 */
public class Md5Algorithm {

    private static final Md5Algorithm INSTANCE = new Md5Algorithm();

    private Md5Algorithm() {
    }

    public static Md5Algorithm getInstance() {
        return INSTANCE;
    }

    /**
     * Lowercase hex MD5 of content + "&key=" + key (UTF-8); null if MD5 is unavailable.
     */
    public String sign(String content, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // For example, content "a=1" with key "k" digests the text "a=1&key=k".
            byte[] bytes = digest.digest((content + "&key=" + key).getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns a negative byte into 0-255, so -1 prints as "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
