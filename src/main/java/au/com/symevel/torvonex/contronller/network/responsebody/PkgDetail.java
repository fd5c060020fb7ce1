/*
 * Holds two PkgDetailsInfo traces. Because PkgDetailsBean stores this object in its detail field,
 * serialising a package also serialises both traces, which needs PkgDetailsInfo to be Serializable
 * whenever either trace is non-null.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

/**
 * Logistics trace of a package: before and after it reaches the warehouse.
 */
public class PkgDetail implements Serializable {
    private PkgDetailsInfo destination_info;
    private PkgDetailsInfo original_info;

    public PkgDetailsInfo getDestination_info() {
        return destination_info;
    }

    public PkgDetailsInfo getOriginal_info() {
        return original_info;
    }
}
