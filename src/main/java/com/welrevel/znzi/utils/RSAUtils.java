/*
 * Encrypts an amount string with RSA under a fixed Base64-encoded PKCS#8 private key and returns
 * the result as Base64 text in which every '+' becomes ','. customAmountEncryption decodes the
 * key, passes the amount bytes to encryptByPrivateKey, Base64-encodes the cipher output and hands
 * it to formatStr.
 */
package com.welrevel.znzi.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

public class RSAUtils {
    private static final String CIPHER_TRANSFORM_MODE = "RSA/ECB/PKCS1Padding";
    private static final String KEY_ALGORITHM = "RSA";
    // Base64-encoded PKCS#8 private key
    private static final String PUB_KEY="YOUR_RSA_PRIVATE_KEY_BASE64";
    private static byte[] encryptByPrivateKey(byte[] encryptedData, byte[] keyBytes)
            throws Exception {
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(
                keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORM_MODE);
        // With PKCS1 padding the output is as long as the key modulus, and input longer than the
        // modulus size minus 11 bytes makes doFinal throw.
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        return cipher.doFinal(encryptedData);
    }
    public static String customAmountEncryption(String amount) {
        try {
            return formatStr(Base64.encodeBase64String(RSAUtils
                    .encryptByPrivateKey(amount.getBytes(),
                            Base64.decodeBase64(PUB_KEY))));
        } catch (Exception e) {
            // Any failure, such as a malformed key or an oversized amount, is printed and returned
            // as an empty string instead of being thrown.
            e.printStackTrace();
            return "";
        }
    }
    private static String formatStr(String str) {
        // replaceAll takes a regex, so the plus is escaped; '/' and '=' stay unchanged.
        return str.replaceAll("\\+", ",");

    }
}
