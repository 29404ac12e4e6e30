/*
 * Decrypts Base64-encoded AES/CBC strings with a key and IV read from a native call, through one
 * shared instance built on first use; decrypt returns null until that setup has succeeded.
 */
package com.baidu.location.crypto;

import android.util.Base64;

import com.baidu.location.Jni;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    private boolean ready = false;

    // AES Key
    private SecretKeySpec key;
    // AES Initialization Vector
    private IvParameterSpec iv;

    private AesDecryptor() {
        try {
            String raw = Jni.getldkaiv();
            if (raw != null && raw.contains("|")) {
                // Part 0 supplies the key bytes and part 1 the IV bytes; ready is set only after
                // both are built.
                String[] parts = raw.split("\\|");
                iv = new IvParameterSpec(parts[1].getBytes("UTF-8"));
                key = new SecretKeySpec(parts[0].getBytes("UTF-8"), "AES");
                ready = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AesDecryptor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Any failure, such as bad Base64, a bad key length or bad padding, is caught, so null means
     * either not ready or failed.
     */
    public synchronized String decrypt(String encryptedStr) {
        if (!ready) {
            return null;
        }
        String decryptedStr = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            byte[] encrypted = Base64.decode(encryptedStr, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted);

            decryptedStr = new String(original, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedStr;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once.
     */
    private static class InstanceHolder {
        private static AesDecryptor instance = new AesDecryptor();
    }

}
