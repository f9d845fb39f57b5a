/*
 * Symmetric 3DES text encryption: encode turns UTF-8 text into Base64 ciphertext and decode
 * reverses it. Each call builds a new Cipher, key and IV from the class constants. Null or empty
 * input comes back unchanged. Cipher, key and Base64 failures are thrown to the caller.
 */
package com.ixlenia.app.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES 加解密（CBC/PKCS5Padding，Base64 文本），与服务端共用同一密钥和向量。
 */
public class Des3 {
    private static final String SECRET_KEY = "ixlenia-app-3des-key-24b";
    private static final String IV = "01234567";
    private static final String ENCODING = "utf-8";

    public static String encode(String plainText) throws Exception {
        if (plainText == null || plainText.length() == 0) {
            return plainText;
        }
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(IV.getBytes(ENCODING)));
        byte[] encryptData = cipher.doFinal(plainText.getBytes(ENCODING));
        // NO_WRAP keeps the Base64 output on a single line.
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);
    }

    public static String decode(String encryptText) throws Exception {
        if (encryptText == null || encryptText.length() == 0) {
            return encryptText;
        }
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(IV.getBytes(ENCODING)));
        // All whitespace, including line breaks from wrapped Base64, is removed before decoding.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText.replaceAll("\\s", ""), Base64.DEFAULT));
        return new String(decryptData, ENCODING);
    }

    private static Key key() throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(ENCODING));
        return SecretKeyFactory.getInstance("desede").generateSecret(spec);
    }
}
