/*
 * Neither class declares a field, so an instance carries no values from the answer. Only the fact
 * that a reply was turned into an object is left.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Result of sign/findpwdstep1.
 */
public class PhoneBean {

    public static class DataBean {
    }
}
