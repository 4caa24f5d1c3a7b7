/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the digest as 32 lowercase hex characters,
 * two per byte. Both public methods do the same conversion with different builders, and both
 * return an empty string when the algorithm or encoding is unavailable.
 */
package com.beldemex.gangqin.utils.helper;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(@NonNull String info) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(info.getBytes("UTF-8"));
            byte[] encryption = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte encryp : encryption) {
                // Masking with 0xff maps the signed byte to 0..255: byte -1 becomes 255, printed
                // as "ff" rather than a sign-extended value.
                int p = 0xff & encryp;
                // Values below 0x10 give one hex digit, so a leading zero keeps two characters per
                // byte: 0x0a becomes "0a".
                if (p < 0x10) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(p));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The declared exception is caught below and turned into an empty string, so callers never
     * actually receive it.
     */
    public static String md5Buffered(String source) throws NoSuchAlgorithmException {

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(source.getBytes("UTF-8"));
            byte[] byteBuffer = messageDigest.digest();

            StringBuffer strHexString = new StringBuffer();
            for (int i = 0; i < byteBuffer.length; i++) {
                String hex = Integer.toHexString(0xff & byteBuffer[i]);
                // Same padding as md5: byte 0x05 gives "5", which becomes "05".
                if (hex.length() == 1) {
                    strHexString.append("0").append(Integer.toHexString(0xff & byteBuffer[i]));
                } else {
                    strHexString.append(Integer.toHexString(0xff & byteBuffer[i]));
                }
            }
            return strHexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }

    // Concatenates the signed decimal value of each byte
    private static String bytesToString(byte[] message) {

        StringBuffer hexString = new StringBuffer();
        for(int i = 0; i < message.length; i++) {
            // Bytes are appended with no separator, so {1, -2} becomes "1-2".
            hexString.append(message[i]);
        }

        return hexString.toString();
    }

}
