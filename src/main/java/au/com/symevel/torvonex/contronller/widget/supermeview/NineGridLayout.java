/*
 * Lays out a list of image records as a grid of square cells, three cells to a row at most, inside
 * a view group that places its children by hand instead of measuring them. setUrlList copies the
 * records into mUrlList, and notifyDataSetChanged posts refresh to the view's queue. The very
 * first refresh starts from onLayout instead, once the width is known. refresh clears all
 * children, sets the layout height through its layout params and places each RatioImageView with
 * layout(). A lone image is sized from its recorded width and height. Subclasses load the pictures
 * in displayImage and handle taps in onClickImage.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.widget.RatioImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 朋友圈的图片
 **/
public abstract class NineGridLayout extends ViewGroup {
    //设置间距
    private float mSpacing = DEFUALT_SPACING;
    //默认间距
    private static final float DEFUALT_SPACING = 3.0f;
    //保存数据的集合
    private List<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> mUrlList = new ArrayList<>();
    //布局宽
    private int mTotalWidth;
    //布局列
    private int mColumns;
    //行
    private int mRows;
    //显示全部
    private boolean mIsShowAll = false;
    //第一次加载
    private boolean mIsFirst = true;
    /**
     * Used to create the child image views and the overlay text, and to load the single image.
     */
    protected Context mContext;
    // 最大显示数量
    private static final int MAX_COUNT = 9;

    /**
     * A single image taller than three times its width is shown with the fixed tall layout in
     * refresh.
     */
    protected static final int MAX_W_H_RATIO = 3;
    /**
     * Edge length of one square cell: (total width minus two spacings) / 3. For example, width 300
     * and spacing 3 give 98.
     */
    private int mSingleWidth;
    // 单图缩小前的布局宽度，下次刷新时恢复
    private boolean mWidthShrunk = false;
    private int mOriginalParamWidth;
    /**
     * Measured width from before a single image narrowed the view. It is restored into mTotalWidth
     * so that a later multi-image refresh computes cells from the full width and not from the
     * shrunk one.
     */
    private int mFullWidth;


    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Spacing is read from the first attribute of the NineGridLayout styleable as a pixel
     * dimension. Without that attribute the 3 px default stays. The array is recycled before init
     * runs.
     */
    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = ta.getDimension(0, DEFUALT_SPACING);
        ta.recycle();
        init(context);
    }

    /**
     * mUrlList is still empty here, so a new view starts hidden until setUrlList supplies images.
     */
    private void init(Context context) {
        mContext = context;
        if (getListSize(mUrlList) == 0) {
            //N图片个数位0 就隐藏拉
            this.setVisibility(GONE);
        }
    }

    /**
     * Keeps ViewGroup's default measuring. The real height comes from the layout params that
     * refresh sets, and children are placed by explicit layout() calls.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Recomputes the cell size on every layout pass. The first pass is the point where the width
     * becomes known, so the first refresh waits for it.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //得到自身的宽度
        mTotalWidth = right - left;
        //得到要显示的图片的宽度
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        if (mIsFirst) {
            //只在第一次布局时刷新，防止重复刷新
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    /**
     * 设置间隔
     * 默认为3像素，如果要修改，请在在 xml布局中修改，或者代码里修改
     *
     * @param spacing 间隔大小 单位px
     */
    public void setSpacing(float spacing) {
        // No relayout is requested, so the new spacing applies on the next layout or refresh.
        this.mSpacing = spacing;
    }

    /**
     * 设置是否显示全部图片
     * 默认不是所有图片并且超过9张显示九张
     *
     * @param isShowAll 如果为false 则最多显示9张
     */
    public void setIsShowAll(boolean isShowAll) {
        // Read by the next refresh. With true, every image gets a cell and rows grow past three.
        // With false, the ninth cell carries the +N overlay.
        this.mIsShowAll = isShowAll;
    }

    /**
     * 设置图片集合
     */
    public void setUrlList(List<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> urlList) {
        // Null and empty lists hide the view and leave the previous records in mUrlList untouched.
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // Records are copied into the field's own list, so later changes to the caller's list do
        // not reach the grid.
        mUrlList.clear();
        mUrlList.addAll(urlList);
        // Before the first layout the width is unknown, so onLayout starts the refresh that shows
        // these records.
        if (mIsFirst) {
            return;
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新
     */
    public void notifyDataSetChanged() {
        // TimerTask serves here as a Runnable. post queues it on the view's message queue, so
        // refresh runs later on the UI thread and reads mUrlList as it is at that time.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Children are rebuilt from scratch on each refresh.
        removeAllViews();
        // A previous single-image shrink is undone first; otherwise a new multi-image list would
        // be laid out in the narrow width.
        if (mWidthShrunk) {
            getLayoutParams().width = mOriginalParamWidth;
            mTotalWidth = mFullWidth;
            mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
            mWidthShrunk = false;
        }
        int size = getListSize(mUrlList);
        if (size > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        if (size == 1) {
            HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean imagesBean = mUrlList.get(0);
            final String url = imagesBean.getPath();
            // Width and height arrive as strings and must be decimal integers, because parseInt
            // throws on anything else, null included.
            int height = Integer.parseInt(imagesBean.getHeight());
            int width = Integer.parseInt(imagesBean.getWidth());
            RatioImageView imageView = createImageView(0, url);
            // Branches by shape. With a 300 px grid: 400x1500 (taller than 3:1) gives 150x250;
            // 800x600 gives 180x120; a square gives one cell, 98x98 with 3 px spacing; 600x900
            // gives 150 wide and 900*150/600*3/4 = 168 high.
            if (width != 0 && height != 0) {
                int w = 0, h = 0;

                if (height > width * MAX_W_H_RATIO) {
                    //显示高度一半的宽
                    w = mTotalWidth / 2;
                    //比例 显示的宽和高
                    h = w * 5 / 3;

                } else if (height < width) {
                    w = mTotalWidth * 3 / 5;
                    //比例 显示的宽和高
                    h = w * 2 / 3;
                } else if (height == width) {
                    w = mSingleWidth;
                    h = w;
                } else {
                    //显示高度一半的宽
                    w = mTotalWidth / 2;
                    //比例 显示的宽和高
                    h = height * w / width * 3 / 4;
                }
                // The whole view is narrowed to the picture, so the current param width and
                // measured width are saved for the next refresh to restore.
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                mOriginalParamWidth = layoutParams.width;
                mFullWidth = mTotalWidth;
                mWidthShrunk = true;
                layoutParams.height = h;
                layoutParams.width = w;
                setLayoutParams(layoutParams);
                imageView.layout(0, 0, w, h);
            } else {
                // Without a recorded size the image gets one square cell. Only the height param
                // changes here, so no restore is flagged.
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = mSingleWidth;
                setLayoutParams(layoutParams);
                imageView.layout(0, 0, mSingleWidth, mSingleWidth);
            }
            // The single image is loaded through ImageViewUtil with a fixed suffix on the path,
            // not through displayImage.
            ImageViewUtil.LoadPlaceholderImage(mContext, url + "!slt", imageView);
            addView(imageView);
            return;
        }
        // The grid shape must be set before layoutParams computes the height and before
        // findPosition maps indexes to cells.
        generateChildrenLayout(size);
        layoutParams();
        for (int i = 0; i < size; i++) {
            String url = mUrlList.get(i).getPath();
            // With show-all off, indexes 0 to 7 are plain cells. Index 8 gets the overlay only
            // when there are more than nine records, and the loop stops there. For example, 12
            // records draw 9 cells, the last one marked +3.
            if (!mIsShowAll) {
                if (i < MAX_COUNT - 1) {
                    layoutImageView(createImageView(i, url), i, url, false);
                } else {
                    // 第九张显示+数量
                    if (size > MAX_COUNT) {
                        layoutImageView(createImageView(i, url), i, url, true);
                        break;
                    } else {
                        layoutImageView(createImageView(i, url), i, url, false);
                    }
                }
            } else {
                layoutImageView(createImageView(i, url), i, url, false);
            }
        }
    }

    /**
     * 设置布局mSingleWidth * mRows + mSpacing * (mRows - 1)为高度，
     */
    private void layoutParams() {
        // For example, 98 px cells, two rows and 3 px spacing give 98*2 + 3 = 199.
        int h = (int) (mSingleWidth * mRows + mSpacing * (mRows - 1));
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = h;
        setLayoutParams(layoutParams);
    }

    /**
     * create a image view
     */
    private RatioImageView createImageView(final int i, final String url) {
        // FIT_XY stretches the image to the square cell. The click handler captures this index and
        // path and passes the mUrlList field itself, so the receiver sees the records current at
        // click time.
        RatioImageView imageView = new RatioImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(i, url, mUrlList);
            }
        });
        return imageView;
    }

    /**
     * 将一个view 增加到布局中指定位置
     */
    private void layoutImageView(RatioImageView imageView, int i, String url, boolean flag) {
        //子view宽是平均布局宽度
        int singleWidth = (int) ((mTotalWidth - mSpacing * (3 - 1)) / 3);
        //new int{行，列}
        int[] position = findPosition(i);
        //j 也就是这个那个位子的view
        int j = position[1];
        //子view根据间距和其占的格子的数目决定这个子view的横向坐标
        int left = (int) ((singleWidth + mSpacing) * j);
        int right = left + singleWidth;

        // Cell origin comes from the row and column. With 98 px cells and 3 px spacing, index 4 in
        // a three-column grid is row 1, column 1, so left = top = 101 and the cell ends at 199.
        int top = (int) ((singleWidth + mSpacing) * position[0]);
        int bottom = top + singleWidth;

        //将view摆放到相应位置
        imageView.layout(left, top, right, bottom);
        // The image view is added before the overlay, so the overlay text draws on top of it.
        addView(imageView);
        if (flag) {
            // Counts the records that are not drawn, measured against the nine-image limit.
            int leave = getListSize(mUrlList) - MAX_COUNT;
            if (leave > 0) {
                TextView textView = new TextView(mContext);
                textView.setText("+" + String.valueOf(leave));
                textView.setTextColor(Color.WHITE);
                // A top padding of half the cell minus the height of 30 px text moves the label
                // toward the middle of the cell.
                textView.setPadding(0, singleWidth / 2 - getFontHeight(30), 0, 0);
                textView.setTextSize(30);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundColor(Color.BLACK);
                // Alpha 120 out of 255 makes the black background translucent, so the ninth image
                // shows through.
                textView.getBackground().setAlpha(120);
                textView.layout(left, top, right, bottom);
                addView(textView);
            }
        }
        // Loading is left to the subclass once the view is in place.
        displayImage(imageView, url);
    }

    /**
     * 计算位置所在的行和列
     */
    private int[] findPosition(int position) {
        // Scans rows and columns for the cell whose row-major index equals position. With 3
        // columns, 5 gives {1, 2}. An index outside the grid leaves {0, 0}.
        int[] ji = new int[2];
        //当前位置在那个格子
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == (position)) {
                    ji[0] = i;
                    ji[1] = j;
                    break;
                }
            }
        }
        return ji;
    }

    /**
     * 判断应该创建几栏几列的九宫格
     *
     * @param length 元素个数
     */
    private void generateChildrenLayout(int length) {
        // One to three images make one row with that many columns, four make a 2x2 grid, and five
        // or six make two rows of three. Beyond six there are three columns. When all images are
        // shown, rows are length/3 rounded up (10 gives 4); otherwise rows are capped at 3.
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4) {
                mColumns = 2;
            }
        } else {
            mColumns = 3;
            if (mIsShowAll) {
                mRows = length / mColumns;
                int b = length % mColumns;
                if (b > 0) {
                    mRows++;
                }
            } else {
                mRows = 3;
            }
        }
    }

    /**
     * 显示一张图片
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(params);
        imageView.layout(0, 0, width, height);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    //  添加一个显示图片接口，由使用者（Activity）来显示图片
    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    /**
     * Receives the tapped index, its path and the shared record list.
     */
    protected abstract void onClickImage(int i, String url, List<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> list);

    /**
     * 获取集合的大小
     */
    private int getListSize(List<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> list) {
        // Treats null the same as an empty list, so callers only need to test for 0.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * 根据字体大小获取字体高度值，单位px
     */
    private int getFontHeight(float fontSize) {
        // The height is descent minus ascent of a Paint at that size, rounded up.
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

}
