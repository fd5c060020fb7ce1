/*
 * Shows a full-width popup listing category names as tappable tags in a flow layout, with the tag
 * at index highlighted. The constructor sizes and sets up the window and builds the tags at once,
 * so the list and the starting index are fixed when the popup is created. A tap highlights that
 * tag, reports its position through the OniItemClickListener and closes the popup. The caller
 * places it with showAtLocation.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ShopCategoryBodyDebug;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.widget.FlowLayout;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;
import au.com.symevel.torvonex.contronller.widget.NoScrollGridView;

import java.util.List;

public class AllCategoriesPop extends PopupWindow{
    private final View mDeleteView;
    private final int mWidth;
    private final int mHeight;
    private final View atView;
    private TextView mTv_delete;
    private TextView mTv_copy;
    private Context mContext;
    private NoScrollGridView gv_all_categories;
    private NOScrollView mLlContent;
    private int index =0;
    private List<ShopCategoryBodyDebug.DataBean.ChildrenBean> mChildrenBeans;

    public AllCategoriesPop(Context context, View anchor, List<ShopCategoryBodyDebug.DataBean.ChildrenBean> mChildrenBeans,int mHeightA,int index) {
        super(context);
        //获取布局
        mContext = context;
        mDeleteView = View.inflate(context, R.layout.layout_all_cate, null);
        this.mChildrenBeans = mChildrenBeans;
        // index is kept only when the list is non-null and its size is at least index; otherwise
        // it stays 0 and the first tag is highlighted.
        if(mChildrenBeans != null && mChildrenBeans.size() >= index){
            this.index = index ;
        }
        //设置布局
        setContentView(mDeleteView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A height equal to 48 dp, or not positive, falls back to screen height minus 172 dp; any
        // other value is used as given. Both cases add 30 px: if dp2px of 172 is 516, a 2000 px
        // screen gives 1514, and mHeightA 900 gives 930.
        if(mHeightA == CommonUtil.dp2px(mContext,48) || mHeightA <= 0){
            setHeight(CommonUtil.getScreenHeight(mContext) - CommonUtil.dp2px(mContext,172)+30);
        }else {
            setHeight((mHeightA + 30));
        }
        mDeleteView.measure(0, 0);
        mHeight = mDeleteView.getMeasuredHeight();
        mWidth = mDeleteView.getMeasuredWidth();
        this.atView = anchor;
        //设置可以获取焦点，点击外部消失
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(R.style.shopdialogAnim);

        setBackgroundDrawable(new ColorDrawable(AppUtils.getColor(context, R.color.transparent)));
        //获得控件位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        //初始化view
        initView(mDeleteView);
        //初始化数据
        initData();
    }

    /**
     * 初始化view
     *
     * @param deleteView
     */
    private void initView(View deleteView) {
        gv_all_categories = deleteView.findViewById(R.id.gv_all_categories);
        mLlContent = deleteView.findViewById(R.id.ll_content);
        deleteView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        FlowLayout ll_content = new FlowLayout(mContext);
        ll_content.setHorizontalSpacing(CommonUtil.dp2px(mContext,6));
        ll_content.setVerticalSpacing(CommonUtil.dp2px(mContext,3));
        mLlContent.removeAllViews();
        mLlContent.addView(ll_content);
        // The flow layout is attached before this check, so a null list still shows the popup with
        // an empty tag area.
        if(mChildrenBeans == null)return;
        for (int i = 0; i < mChildrenBeans.size(); i++) {
            final TextView tv = new TextView(mContext);
            //添加view
            tv.setText(mChildrenBeans.get(i).getName());
            tv.setTextSize(mContext.getResources().getDimension(R.dimen.dp_5));
            tv.setTextColor(mContext.getResources().getColor(R.color.black_new));

            tv.setGravity(Gravity.CENTER);

            // Only the tag at index starts with the selected shape; every other tag starts plain
            // white.
            if(index == i){
                tv.setBackgroundResource(R.drawable.shape_shop_select_shape);
            }else {
                tv.setBackgroundResource(R.color.white);
            }
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv.setBackgroundResource(R.drawable.shape_shop_select_shape);
                    // The listener is called with no null check, so setOniItemClickListener must
                    // be set before the popup is shown.
                    mTvCopyClickListener.OniItemClick(finalI);
                    AllCategoriesPop.this.dismiss();
                }
            });
            int paddingTopAndBottom = CommonUtil.dp2px(mContext,5);
            int paddingLeftAndRight = CommonUtil.dp2px(mContext,10);
            tv.setPadding(paddingLeftAndRight,paddingTopAndBottom,paddingLeftAndRight,paddingTopAndBottom);
            ll_content.addView(tv);

        }


    }

    /**
     * 显示弹窗
     */
    public void showAtLocation(View parent, int y) {

        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        parent.getLocationOnScreen(location);
        /*以窗口左上角为原点设置x、y */
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, y);
    }


    /**
     * 初始化数据
     */
    private void initData() {
    }

    private OniItemClickListener mTvCopyClickListener;


    public void setOniItemClickListener(OniItemClickListener delteClickListener) {
        this.mTvCopyClickListener = delteClickListener;
    }

    public interface OniItemClickListener {
        void OniItemClick(int position);
    }
}
