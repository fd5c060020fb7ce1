/*
 * Shows a grid of picked images, each with a shaking delete badge, plus a numeric-path entry drawn
 * from a drawable resource with no delete badge. Rows are bound from the shared list of
 * ImageViewBody, and setNewData swaps that list and redraws. Taps on an image or a delete badge go
 * to the two listeners set through AddImget and RemoveImget, passing the row position. When the
 * host is a FeekBackActivity whose stringExtra is non-empty, delete badges are hidden and their
 * taps ignored. Each delete badge runs an endless back-and-forth rotation whose angle is picked
 * from five preset values in turn.
 */
package au.com.symevel.torvonex.chineseopenarea.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.contronller.listener.AddImageListerner;
import au.com.symevel.torvonex.contronller.listener.RemoveImageListeren;
import au.com.symevel.torvonex.contronller.network.responsebody.ImageViewBody;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.Validator;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AddMenberAdapter extends RecyclerView.Adapter<AddMenberAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, so the owner's later edits show up after a notify
     * call.
     */
    private ArrayList<ImageViewBody> data;
    private Activity activity;

    //删除图片抖动动画
    private static final int ANIMATION_DURATION = 100;   //抖动时长
    /**
     * Clockwise angles in degrees, paired with the negative values below; the switch in
     * shakeAnimation cycles through all five.
     */
    private static final float DEGREE_0 = 1.8F;           //角度1
    private static final float DEGREE_2 = 2.0F;           //角度2
    private static final float DEGREE_4 = 1.5F;           //角度3

    private static final float DEGREE_1 = -2.0F;          //角度4
    private static final float DEGREE_3 = -1.5F;          //角度5
    /**
     * Icon size in dp; multiplied by mDensity it gives the rotation pivot at the icon's centre.
     */
    private static final int ICON_WIDTH = 80;           //图片宽度
    private static final int ICON_HEIGHT = 94;          //图片高度

    //是否需要显示删除动画
    private final boolean mNeedShake = true;
    //抖动次数（用于设置不同角度）
    private int mCount = 0;
    private float mDensity;


    /**
     * Both listeners are called without a null check, so AddImget and RemoveImget must be called
     * before the user can tap a row.
     */
    private AddImageListerner addImageListerner;
    private RemoveImageListeren removeImageListeren;

    public void AddImget(AddImageListerner addImageListerner) {
        this.addImageListerner = addImageListerner;
    }

    public void RemoveImget(RemoveImageListeren removeImageListeren) {
        this.removeImageListeren = removeImageListeren;
    }


    public AddMenberAdapter(Activity activity, ArrayList<ImageViewBody> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Replaces the whole list and redraws every row; there is no per-item animation.
     */
    public void setNewData(ArrayList<ImageViewBody> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.addmenberaddpter_layout, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AddMenberAdapter.ViewHolder holder, int position) {

        // With a null or empty list no row is bound, but getItemCount still reads data.size(), so
        // data must be non-null.
        if (data != null && data.size() > 0) {
            if (!TextUtils.isEmpty(data.get(position).getPath())) {
                //判断是否是当前的图标
                if (Validator.isNumber(data.get(position).getPath())) {
                    holder.deleteImage.setVisibility(View.GONE);
                    holder.albumImage.setImageResource(Integer.parseInt(data.get(data.size()-1).getPath()));
                } else {
                    holder.deleteImage.setVisibility(View.VISIBLE);
                    // Remote images are loaded from the configured base prefix joined to the
                    // stored relative path.
                    ImageViewUtil.LoadPlaceholderImage(activity, AppUtils.getConfigInfo()+data.get(position).getPath(), holder.albumImage);
                    //显示删除按钮动画
                    if (mNeedShake) {
                        shakeAnimation(holder.deleteImage);
                    }
                }
            }
            // When the host is a FeekBackActivity with non-empty stringExtra, the badge is hidden
            // for every row after the per-row rules above.
            if (activity instanceof FeekBackActivity) {
                FeekBackActivity feekBackActivity = (FeekBackActivity) activity;
                if (!TextUtils.isEmpty(feekBackActivity.stringExtra)) {
                    holder.deleteImage.setVisibility(View.GONE);
                }
            }
            // The listeners capture the bind-time position; the row is rebound after each notify,
            // so this value stays current.
            holder.albumImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addImageListerner.addOrLookImaget(position);
                }
            });
            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This repeats the visibility check so that a recycled badge that is still
                    // clickable cannot remove an item in this mode.
                    if (activity instanceof FeekBackActivity) {
                        FeekBackActivity feekBackActivity = (FeekBackActivity) activity;
                        if (!TextUtils.isEmpty(feekBackActivity.stringExtra)) {
                            return;
                        }
                    }
                    removeImageListeren.removeImaget(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list directly, including the numeric-icon entry.
        return data.size();
    }


    //删除图片左右抖动动画
    private void shakeAnimation(final View v) {
        //抖动角度(1,2,3为顺时针；4,5为逆时针)
        float degree;
        // mCount grows on every bind, so the angle rotates through the five constants. For
        // example, mCount 7 gives 7 % 5 = 2, so DEGREE_2 = 2.0, and the badge swings from 2.0 to
        // -2.0 degrees and back.
        switch (mCount++ % 5) {
            case 0:
                degree = DEGREE_0;
                break;

            case 1:
                degree = DEGREE_1;
                break;

            case 2:
                degree = DEGREE_2;
                break;

            case 3:
                degree = DEGREE_3;
                break;

            default:
                degree = DEGREE_4;
                break;
        }

        //动画效果为顺时针由小到大——>逆时针由大到小——>顺时针由小到大
        final RotateAnimation ra1 = new RotateAnimation(degree, -degree, ICON_WIDTH * mDensity / 2, ICON_HEIGHT * mDensity / 2);
        final RotateAnimation ra2 = new RotateAnimation(-degree, degree, ICON_WIDTH * mDensity / 2, ICON_HEIGHT * mDensity / 2);
        // Each half-swing lasts 100 ms, so one full back-and-forth cycle takes 200 ms.
        ra1.setDuration(ANIMATION_DURATION);
        ra2.setDuration(ANIMATION_DURATION);
        // When ra1 ends it resets and starts ra2, and ra2 does the same for ra1. The pair loops
        // until the view's animation is replaced or cleared.
        ra1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ra1.reset();
                v.startAnimation(ra2);
            }
        });
        ra2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ra2.reset();
                v.startAnimation(ra1);
            }
        });
        // Starting ra1 begins the loop; each call to this method builds a new pair of animations
        // for the view it is given.
        v.startAnimation(ra1);
    }

    /**
     * 自定义ViewHolder用于存放使用频率较高的View
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delete_image)
        ImageView deleteImage;
        @BindView(R.id.album_image)
        ImageView albumImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills deleteImage and albumImage from the item view; they can be used
            // only after this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
