/*
 * Static helper that encrypts a whole byte array in one call. AES takes a 16, 24 or 32 byte key,
 * and CBC needs a 16 byte IV.
 */
package app.security.crypto.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    // AES/CBC/PKCS5Padding with the given key and IV
    public static byte[] encrypt(byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
