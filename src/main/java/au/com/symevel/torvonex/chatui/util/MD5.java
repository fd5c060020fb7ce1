/*
 * Computes MD5 digests and returns them as hex text through HexDump, for a string encoded as
 * UTF-8, a byte array, or a file read in chunks. The string and byte variants rethrow failures as
 * RuntimeException, while the file variant reports failure by returning null.
 */
package au.com.symevel.torvonex.chatui.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * 描述：MD5工具类
 */
public class MD5 {

    /**
     * 计算字符串MD5，空串返回null
     */
    public static String getStringMD5(String str) {
        // Blank input, including whitespace-only text, gives null rather than a digest of the
        // empty string.
        if (str == null || str.trim().length() < 1) {
            return null;
        }
        try {
            return getMD5(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String getMD5(byte[] in) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            return HexDump.toHex(m.digest(in));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String getStreamMD5(String fullPath) {// 输入文件路径，返回文件的MD5校验码
        BufferedInputStream bis = null;
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            bis = new BufferedInputStream(new FileInputStream(fullPath));
            byte[] buffer = new byte[4096];
            int len = 0;
            // The file is fed to the digest in 4096-byte chunks so a large file is never held in
            // memory whole; the loop ends when read returns -1 at end of stream.
            while ((len = bis.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            bis.close();
            result = HexDump.toHex(digest.digest());
        } catch (Exception e) {
            // Any failure, such as a missing file, is only printed, so result stays null for the
            // caller.
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
