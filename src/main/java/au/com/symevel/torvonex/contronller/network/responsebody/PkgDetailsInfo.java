/*
 * Read-only holder for an icon string and a list of Data entries, which the sample shows as time
 * and status pairs. It has no setters, so both fields stay null unless written directly.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.List;

public class PkgDetailsInfo implements Serializable {

    /**
     * data : [{"time":"2017-11-21 17:09:43","status":"状态1"},{"time":"2017-11-21 17:09:44","status":"状态2"},{"time":"2017-11-21 17:09:44","status":"已到达 布里斯班仓库"}]
     */

    private String icon;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public String getIcon() {
        return icon;
    }
}
