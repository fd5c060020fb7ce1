/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or null
 * if anything in the hashing throws.
 */
package au.com.symevel.torvonex.contronller.utils;

import java.security.MessageDigest;

public class Md5Utils {
    public final static String MD5(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] btInput = s.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The mask after the shift removes the sign bits that widening the byte to int
                // brings in. For example, byte 0xA7 (-89) gives 'a' here and '7' on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) {
        String ret = Md5Utils.MD5("2011123456");
        System.out.println(ret.toLowerCase());

    }

}
