package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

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
