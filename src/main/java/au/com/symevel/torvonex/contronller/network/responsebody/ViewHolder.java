/*
 * Plain holder of public view references for one list row. It creates and fills no views itself,
 * so whoever builds it must assign each field before use, or reads get null.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    //机票查看页面 乘客列表页面信息
    public ImageView nameLogo;
    public TextView details;
    public TextView name;
    public TextView status;
    public TextView address;
    public TextView date;
    public TextView content;
    public TextView time;
    public TextView number;
    public CheckBox select;

}
