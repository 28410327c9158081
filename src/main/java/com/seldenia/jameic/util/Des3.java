/*
 * Encrypts and decrypts strings with Triple DES and PKCS5 padding in ECB and CBC modes. Keys and
 * IVs given as strings become their UTF-8 bytes. The string overloads convert their arguments and
 * delegate to the byte-array overloads, which build the key and run the Cipher. Encryption returns
 * ciphertext as Base64 text through this package's Base64 class. Decryption accepts Base64 text or
 * raw bytes and returns UTF-8 text. filter is a separate helper that strips line breaks.
 */
package com.seldenia.jameic.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Des3加解密工具类
 */
public class Des3 {
    /**
     * 通过 DES3 ECB 方式解密
     *
     * @param skey    传入的密钥未进行base64加密
     * @param b64Data base64加密的数据
     * @throws Exception
     */
    public static String des3DecodeECB(String skey, String b64Data) throws Exception {
        // If the text is malformed, Base64.decode returns null, and that null is passed on as the
        // data.
        byte[] data = Base64.decode(b64Data);
        return des3DecodeECB(skey, data);
    }

    public static String des3EncodeECB(String skey, String data) throws Exception {
        // DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException when there are
        // fewer. Multibyte characters count as several bytes.
        DESedeKeySpec dks = new DESedeKeySpec(skey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey myKey = keyFactory.generateSecret(dks);
        // ECB encrypts each 8-byte block on its own with no IV. Padding always adds 1 to 8 bytes,
        // so a 5-byte text becomes 8 bytes (12 Base64 characters) and a 16-byte text becomes 24
        // bytes.
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, myKey);
        byte[] res = c.doFinal(data.getBytes("UTF-8"));
        return Base64.encode(res);
    }

    public static String des3DecodeECB(String key, byte[] data) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey myKey = keyFactory.generateSecret(dks);
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, myKey);
        byte[] res = c.doFinal(data);
        return new String(res, "UTF-8");
    }

    // DES3 CBC
    public static String des3DecodeCBC(String skey, String iv, String b64Data) throws Exception {
        byte[] data = Base64.decode(b64Data);
        return des3DecodeCBC(skey, iv, data);
    }

    public static String des3DecodeCBC(String skey, String iv, byte[] data) throws Exception {
        byte[] keyBytes = skey.getBytes("UTF-8");
        byte[] uivBytes = iv.getBytes("UTF-8");
        return des3DecodeCBC(keyBytes, uivBytes, data);
    }

    public static String des3DecodeCBC(byte[] key, byte[] iv, byte[] data)
            throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey myKey = keyFactory.generateSecret(dks);
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // DESede in CBC mode needs an 8-byte IV; with any other length, init throws.
        IvParameterSpec ips = new IvParameterSpec(iv);
        c.init(Cipher.DECRYPT_MODE, myKey, ips);
        // A wrong key or IV usually surfaces here as a padding exception from doFinal.
        return new String(c.doFinal(data), "UTF-8");
    }

    /**
     * 去掉字符串中的换行符
     */
    public static String filter(String s) {
        // Keeps every character except '\n' and '\r', so "ab\r\ncd" becomes "abcd"; null stays
        // null.
        if (s == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\n' && c != '\r') {
                result.append(s.subSequence(i, i + 1));
            }
        }
        return new String(result);
    }

    /**
     * 加密
     *
     * @param skey    密钥
     * @param uiv     初始向量
     * @param oecrypt 原文
     * @return 加密之后base64的密文
     * @throws Exception
     */
    public static String des3EncodeCBC(String skey, String uiv,
                                       String oecrypt) throws Exception {
        return des3EncodeCBC(skey.getBytes("UTF-8"), uiv.getBytes("UTF-8"), oecrypt.getBytes("UTF-8"));
    }

    /**
     * 加密
     *
     * @param key     密钥
     * @param uiv     初始向量
     * @param oecrypt 原文
     * @return 加密之后base64的密文
     * @throws Exception
     */
    public static String des3EncodeCBC(byte[] key, String uiv,
                                       String oecrypt) throws Exception {
        return des3EncodeCBC(key, uiv.getBytes("UTF-8"), oecrypt.getBytes("UTF-8"));
    }

    /**
     * 加密
     *
     * @param key     密钥
     * @param iv      初始向量
     * @param oecrypt 原文
     * @return 加密之后base64的密文
     * @throws Exception
     */
    public static String des3EncodeCBC(byte[] key, byte[] iv,
                                       byte[] oecrypt) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey myKey = keyFactory.generateSecret(dks);

        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");

        IvParameterSpec ips = new IvParameterSpec(iv);
        c.init(Cipher.ENCRYPT_MODE, myKey, ips);
        // Because of the padding, the ciphertext is a nonempty multiple of 8 bytes, so encode
        // returns text rather than null.
        return Base64.encode(c.doFinal(oecrypt));
    }

}
