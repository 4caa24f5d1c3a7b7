/*
 * Encrypts and decrypts with DES using a key taken from the first 8 bytes of a string, and
 * converts ciphertext to and from lowercase hex text. The constructor builds the key once and
 * initializes one encrypt Cipher and one decrypt Cipher. encryptToHex and decryptFromHex reuse
 * these ciphers together with toHexString and hexToBytes.
 */
package com.beldemex.gangqin.utils.helper;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
    private static String defaultKey = "DES_KEY_PLACEHOLDER";

    private Cipher encryptCipher = null;

    private Cipher decryptCipher = null;

    /**
     * 将byte数组转换为表示16进制值的字符串， 如：byte[]{8,18}转换为：0812， 和public static byte[]
     * hexToBytes(String strIn) 互为可逆的转换过程
     *
     * @param b 需要转换的byte数组
     * @return 转换后的字符串
     * @throws Exception 本方法不处理任何异常，所有异常全部抛出
     */
    public static String toHexString(byte[] b) throws Exception {
        int len = b.length;

        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {

            int intTmp = b[i];

            // Java bytes are signed, so a negative byte is shifted into 0..255: -1 becomes 255 and
            // is written "ff", while 8 is padded to "08".
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }

            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));

        }
        return sb.toString();
    }

    public DesCipher() throws Exception {

        this(defaultKey);

    }

    public DesCipher(String strKey) throws Exception {
        // String.getBytes uses the platform charset, and the bare algorithm name "DES" takes the
        // provider's default mode and padding.
        Key key = buildKey(strKey.getBytes());

        this.encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);

        this.decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);

    }

    // 根据字节数组生成DES密钥（取前8个字节，不足补0）
    private Key buildKey(byte[] keyStr) throws Exception {
        byte[] key = new byte[8];
        // Longer keys are cut to 8 bytes and shorter ones are padded with zeros, so two strings
        // sharing their first 8 bytes give the same key.
        for (int i = 0; i < keyStr.length && i < key.length; i++) {
            key[i] = keyStr[i];
        }

        return new SecretKeySpec(key, "DES");
    }

    /**
     * 将 表示16进制值的字符串转换为byte数组， 和 public static String toHexString(byte[] b)
     * 互为可逆的转换过程
     *
     * @param strIn 需要转换的字符串
     * @return 转换后的byte数组
     * @throws Exception 本方法不处理任何异常，所有异常全部抛出
     */
    public static byte[] hexToBytes(String strIn) throws Exception {
        byte[] arrB = strIn.getBytes();
        int iLen = arrB.length;
        // 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
        byte[] arrOut = new byte[iLen / 2];
        // Each pair of characters is parsed as one base-16 byte, so "ff" gives 255, cast to -1. An
        // odd-length string makes the last two-character read run past the end and throw.
        for (int i = 0; i < iLen; i = i + 2) {
            String strTmp = new String(arrB, i, 2);
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
        }
        return arrOut;
    }

    public byte[] encrypt(byte[] b) throws Exception {
        return encryptCipher.doFinal(b);
    }

    public String encryptToHex(String strIn) throws Exception {
        if (strIn == null) {
            strIn = "";
        }
        return toHexString(encrypt(strIn.getBytes()));
    }

    public byte[] decrypt(byte[] b) throws Exception {
        return decryptCipher.doFinal(b);
    }

    public String decryptFromHex(String strIn) throws Exception {
        return new String(decrypt(hexToBytes(strIn)));
    }

}
