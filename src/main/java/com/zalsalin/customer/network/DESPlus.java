/*
 * Wraps one DES key in a pair of ciphers, one for encryption and one for decryption, and converts
 * between bytes and lowercase hex. The string methods chain these: encrypt(String) encrypts the
 * bytes then hex-encodes them, and decrypt(String) hex-decodes then decrypts. Both ciphers are set
 * up in the constructor, so any instance is ready to use at once.
 */
package com.zalsalin.customer.network;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 这个类实现DES加密算法/解密算法
 */
public class DESPlus {

    /**
     * Used by the no-argument constructor; only its first 8 bytes reach the key.
     */
    private static String strDefaultKey = "DES_KEY_PLACEHOLDER";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public DESPlus() throws Exception {
        this(strDefaultKey);
    }

    /***
     * 功    能: 将byte数组转换为16进制字符串
     * 输入参数: byte[] arrB 需要转换的byte数组
     * 返 回 值: 转换后的16进制字符串
     */
    public static String byteArr2HexStr(byte[] arrB) throws Exception {
        int iLen = arrB.length;
        // 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            // Example: byte -1 becomes 255 and is written as "ff", byte 10 becomes 10 and is
            // written as "0a".
            int intTmp = arrB[i];
            // 把负数转换为正数
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            // 小于0F的数需要在前面补0
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString();
    }

    private Key getKey(byte[] arrBTmp) throws Exception {
        // 创建一个空的8位字节数组（默认值为0）
        byte[] arrB = new byte[8];
        // 将原始字节数组转换为8位
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            // Keys shorter than 8 bytes keep zeros in the remaining slots; bytes past the eighth
            // are ignored.
            arrB[i] = arrBTmp[i];
        }
        // 生成密钥
        Key key = new javax.crypto.spec.SecretKeySpec(arrB, "DES");
        return key;
    }

    /***
     * 功    能: 将16进制字符串转换为byte数组
     * 参    数: String strIn 16进制字符串
     * 返 回 值: byte[] 转换出来的byte数组
     */
    public static byte[] hexStr2ByteArr(String strIn) throws Exception {
        byte[] arrB = strIn.getBytes();
        int iLen = arrB.length;

        // 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
        byte[] arrOut = new byte[iLen / 2];
        for (int i = 0; i < iLen; i = i + 2) {
            // Pairs are read from the default-charset bytes, so the input must be ASCII hex of
            // even length, or parsing or slicing throws.
            String strTmp = new String(arrB, i, 2);
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
        }
        return arrOut;
    }

    /**
     * doFinal resets the cipher afterward, so one instance can be reused across calls, but not
     * from two threads at once.
     */
    public byte[] decrypt(byte[] arrB) throws Exception {
        return decryptCipher.doFinal(arrB);
    }

    public byte[] encrypt(byte[] arrB) throws Exception {
        return encryptCipher.doFinal(arrB);
    }

    public DESPlus(String strKey) throws Exception {
        // The key text is turned into bytes with the platform default charset, so non-ASCII keys
        // can differ between platforms.
        Key key = getKey(strKey.getBytes());
        // 用同一密钥初始化加密和解密Cipher
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * The result is decoded with the default charset, mirroring how encrypt(String) got its bytes.
     */
    public String decrypt(String strIn) throws Exception {
        return new String(decrypt(hexStr2ByteArr(strIn)));
    }

    /***
     * 功    能: DES算法将字符串加密为16进制字符串
     * 输入参数: String strIn 需要加密的字符串
     * 返 回 值: 加密后16进制字符串
     * 详细说明: 如果input为null，按空字符串加密
     */
    public String encrypt(String strIn) throws Exception {
        // Null is encrypted as the empty string instead of throwing.
        if (null == strIn) strIn = "";
        return byteArr2HexStr(encrypt(strIn.getBytes()));
    }
}
