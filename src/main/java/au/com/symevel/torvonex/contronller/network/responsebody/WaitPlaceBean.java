/*
 * Serializable holder for a destination country id, a check-all flag, and a list of
 * WaitPlacePrderBody.DataBeanX.DataBean entries. toString prints all three fields. Serializing an
 * instance with a non-empty list throws NotSerializableException unless the list and its elements
 * are Serializable.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.List;

public class WaitPlaceBean implements Serializable {

    /**
     * destination_country_id : 1
     * list : [{"id":4,"sn":"HBUY12345","weight_actual":"2.2","count":"1"},{"id":4,"sn":"HBUY12345","weight_actual":"2.2","count":"1"}]
     * isCheckAll : false
     */

    private String destination_country_id;
    /**
     * Because the accessors are isCheckAll() and setCheckAll, bean tools see a property named
     * checkAll. Field-based deserializers match the field name isCheckAll, as in the sample key.
     */
    private boolean isCheckAll;
    private List<WaitPlacePrderBody.DataBeanX.DataBean> list;

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    public String getDestination_country_id() {
        return destination_country_id;
    }

    public void setDestination_country_id(String destination_country_id) {
        this.destination_country_id = destination_country_id;
    }

    public List<WaitPlacePrderBody.DataBeanX.DataBean> getList() {
        return list;
    }

    /**
     * Keeps the given list reference, so later changes to that list by the caller show up here.
     */
    public void setList(List<WaitPlacePrderBody.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each entry appears in its own toString
        // form, and a null list prints as "null".
        return "WaitPlaceBean{" +
                "destination_country_id='" + destination_country_id + '\'' +
                ", list=" + list +
                ", isCheckAll=" + isCheckAll +
                '}';
    }
}
