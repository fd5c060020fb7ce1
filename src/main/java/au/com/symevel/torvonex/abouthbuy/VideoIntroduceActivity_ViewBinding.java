/*
 * Connects VideoIntroduceActivity's videoViewpager field to its view and clears it again.
 * Construction looks the pager up by id and type; unbind nulls both the field and the target
 * reference, so a second unbind throws.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoIntroduceActivity_ViewBinding implements Unbinder {
  private VideoIntroduceActivity target;

  public VideoIntroduceActivity_ViewBinding(VideoIntroduceActivity target) {
    // With no root given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoIntroduceActivity_ViewBinding(VideoIntroduceActivity target, View source) {
    this.target = target;

    // Throws, naming this field, if the id is missing or the view is not a ViewPager.
    target.videoViewpager = Utils.findRequiredViewAsType(source, R.id.video_viewpager, "field 'videoViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind hit the check above.
    this.target = null;

    target.videoViewpager = null;
  }
}
