/*
 * Looks up PostManagerActivity's tab layout and pager under the given root and stores them on its
 * fields, then clears them in unbind. No click handlers are bound, so there are no listeners to
 * remove. A missing or wrongly typed view throws IllegalStateException during construction, and a
 * second unbind throws as well.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class PostManagerActivity_ViewBinding implements Unbinder {
  private PostManagerActivity target;

  public PostManagerActivity_ViewBinding(PostManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostManagerActivity_ViewBinding(PostManagerActivity target, View source) {
    this.target = target;

    target.postListTablayout = Utils.findRequiredViewAsType(source, R.id.post_list_tablayout, "field 'postListTablayout'", TabLayout.class);
    target.postListViewpager = Utils.findRequiredViewAsType(source, R.id.post_list_viewpager, "field 'postListViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PostManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postListTablayout = null;
    target.postListViewpager = null;
  }
}
