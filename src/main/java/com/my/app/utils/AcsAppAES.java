package com.my.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes the "data" field of the game server's replies: Base64 of AES/CBC/PKCS5Padding
 * ciphertext of the UTF-8 JSON, with the protocol's 16-byte key and IV below.
 */
public class AcsAppAES {
    private static final String TAG = "AcsAppAES";
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "abcdef0123456789";

    /**
     * Returns the plain JSON text, or null when the input is not valid for this encoding.
     */
    public static String decodeData(String data) {
        try {
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppLogUtils.log(TAG, "decodeData failed: " + e);
            return null;
        }
    }
}
