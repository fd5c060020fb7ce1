/*
 * Turns each byte into exactly two hex digits; a negative byte such as -1 prints as ff, not -1.
 */
package au.com.symevel.torvonex.chatui.util;

/** Bytes as lower-case hexadecimal text (MD5's digests). */
public class HexDump {
    public static String toHex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
