/*
 * Carries only an int status, so a missing status reads as 0.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Status-only answer of package/set_homedelivery and user/save.
 */
public class AddressBaseBody {
    private int status;

    public int getStatus() {
        return status;
    }
}
