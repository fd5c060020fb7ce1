/*
 * Keeps only the price string from the sampled keys. The others have no matching field here.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

public class Scheme implements Serializable {

    /**
     * price : 6780.00
     * loss_weight : 0.3
     * surcharge : 21.00
     * tc_fee : 1350.00
     */

    private String price;

    public String getPrice() {
        return price;
    }
}
