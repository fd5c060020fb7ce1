/*
 * A bottom dialog that lists three visa options for one country and opens the detail screen of the
 * chosen one. Each constructor stores one list, and type picks which list initView and the click
 * handlers read: 0 for the australia list, anything else for new_zealand. initView sizes the
 * window to the screen width at the bottom of the screen. It fills rows 1 to 3 from list entries 0
 * to 2, each as "country-type" plus a price. Each row click starts VisaDetailActivity with its
 * entry as a Serializable extra, then dismisses the dialog.
 */
package au.com.symevel.torvonex.visacenter.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.VisaListBody;
import au.com.symevel.torvonex.visacenter.activity.VisaDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 签证类型的dialog
 */

public class VisatypeDialog extends Dialog {
    /**
     * Cast to Activity in initView to read the display. Both constructors take an Activity, so the
     * cast holds.
     */
    private Context context;
    /**
     * Only one of these two lists is set; the other stays null.
     */
    private List<VisaListBody.DataBean.AustraliaBean> australia;
    private List<VisaListBody.DataBean.NewZealandBean> new_zealand;
    /**
     * Defaults to 0, which selects the australia list.
     */
    private int type = 0;

    /**
     * Leaves type at 0, so the australia list is used.
     */
    public VisatypeDialog(final Activity context, List<VisaListBody.DataBean.AustraliaBean> australia) {
        super(context, R.style.kf_select_dialog);
        this.context = context;
        this.australia = australia;
    }

    /**
     * Callers must pass a nonzero type. Type 0 makes the dialog read australia, which this
     * constructor leaves null.
     */
    public VisatypeDialog(final Activity context, List<VisaListBody.DataBean.NewZealandBean> new_zealand, int type) {
        super(context, R.style.kf_select_dialog);
        this.context = context;
        this.new_zealand = new_zealand;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.visatypedialog_layout);

        // Places the dialog at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM); //dialog显示在底部

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Display.getWidth gives the screen width in pixels, so the dialog spans the full width.
        p.width = d.getWidth(); //宽度为屏幕宽度
        getWindow().setAttributes(p);     //设置生效

        // A tap outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog

        findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Row 1 maps to index 0, row 2 to index 1 and row 3 to index 2. Australian entries go
        // under the "data" extra and New Zealand ones under "data2".
        findViewById(R.id.visa_type_onclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(context, VisaDetailActivity.class);
                    // The cast requires the bean to implement Serializable, otherwise it throws
                    // ClassCastException.
                    intent.putExtra("data", (Serializable) australia.get(0));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, VisaDetailActivity.class);
                    intent.putExtra("data2", (Serializable) new_zealand.get(0));
                    context.startActivity(intent);
                }
                // Dismissed after starting the activity, so the dialog is gone when the user comes
                // back.
                dismiss();
            }
        });
        findViewById(R.id.visa_type_onclick_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(context, VisaDetailActivity.class);
                    intent.putExtra("data", (Serializable) australia.get(1));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, VisaDetailActivity.class);
                    intent.putExtra("data2", (Serializable) new_zealand.get(1));
                    context.startActivity(intent);
                }

                dismiss();
            }
        });
        findViewById(R.id.visa_type_onclick_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(context, VisaDetailActivity.class);
                    intent.putExtra("data", (Serializable) australia.get(2));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, VisaDetailActivity.class);
                    intent.putExtra("data2", (Serializable) new_zealand.get(2));
                    context.startActivity(intent);
                }

                dismiss();
            }
        });
        //初始化view
        TextView visa_item_price = findViewById(R.id.visa_item_title);
        // The names are crossed: the visa_item_price variables hold the title views and the
        // visa_item_title variables hold the price views. The assignments below follow those
        // crossed names.
        TextView visa_item_price_2 = findViewById(R.id.visa_item_title_2);
        TextView visa_item_price_3 = findViewById(R.id.visa_item_title_3);
        TextView visa_item_title = findViewById(R.id.visa_item_price);
        TextView visa_item_title_2 = findViewById(R.id.visa_item_price_2);
        TextView visa_item_title_3 = findViewById(R.id.visa_item_price_3);
        //进行页面数据的填充
        if (type == 0) {
            // The chosen list needs at least three entries; fewer make get throw
            // IndexOutOfBoundsException when the dialog is created. Example: an entry with country
            // "A", type "B" and price 100 shows "A-B" and "￥100".
            visa_item_price.setText(australia.get(0).getCountry() + "-" + australia.get(0).getType());
            visa_item_price_2.setText(australia.get(1).getCountry() + "-" + australia.get(1).getType());
            visa_item_price_3.setText(australia.get(2).getCountry() + "-" + australia.get(2).getType());
            visa_item_title.setText("￥" + australia.get(0).getPrice());
            visa_item_title_2.setText("￥" + australia.get(1).getPrice());
            visa_item_title_3.setText("￥" + australia.get(2).getPrice());
        } else {
            visa_item_price.setText(new_zealand.get(0).getCountry() + "-" + new_zealand.get(0).getType());
            visa_item_price_2.setText(new_zealand.get(1).getCountry() + "-" + new_zealand.get(1).getType());
            visa_item_price_3.setText(new_zealand.get(2).getCountry() + "-" + new_zealand.get(2).getType());
            visa_item_title.setText("￥" + new_zealand.get(0).getPrice());
            visa_item_title_2.setText("￥" + new_zealand.get(1).getPrice());
            visa_item_title_3.setText("￥" + new_zealand.get(2).getPrice());
        }
    }

}
