/*
 * Hashes strings or byte arrays with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters; any exception is printed and null is returned.
 */
package sdk.util;

import java.security.MessageDigest;

public class Md5Util {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static String md5String(String s) {
        String str = null;
        try {
            str = md5Bytes(s.getBytes());
        }catch(Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String md5Bytes(byte[] buf) {
        String str = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(buf);
            byte[] bytes = md5.digest();
            char[] chars = new char[32];
            int k = 0;
            for(int i = 0;i < 16;i++) { // 128bit
                byte b = bytes[i];
                // b >>> 4 first widens the signed byte to an int, and the mask keeps only the high
                // nibble. For example, byte 0xA3 widens to 0xFFFFFFA3, shifts to 0x0FFFFFFA and
                // masks to 0xa; with the low nibble 3 it gives "a3".
                chars[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                chars[k++] = HEX_DIGITS[b & 0xf];
            }
            str = new String(chars);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
