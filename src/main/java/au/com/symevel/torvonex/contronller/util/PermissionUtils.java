/*
 * Requests storage and camera permissions through XXPermissions and turns the outcome into
 * PermissionListener success or failure callbacks. An interceptor lays a description popup over
 * the requesting activity when the system request starts and dismisses it when the request
 * finishes. The popup is a static PopupWindow built on first use and reused after that.
 */
package au.com.symevel.torvonex.contronller.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class PermissionUtils {
    public static void getAlbumPath(Context mContext,final PermissionListener permissionOperator) {
        // Write storage, read storage and camera are requested together, so "all" in onGranted is
        // true only when every one of the three is granted.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .interceptor(new OnPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                      // The default launch runs first so the system request goes out; then the
                      // popup describing each permission is shown over the activity's decor view.
                      OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                      showPopupWindow(activity, (ViewGroup) activity.getWindow().getDecorView(),
                                "摄像头权限：用于拍摄照片和录制视频\n"
                                        + "文件访问权限：用于选择照片");
                    }

                    @Override
                    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
                      // Dismissal follows the default finish handling and does nothing if the
                      // popup was never shown.
                      OnPermissionInterceptor.super.finishPermissionRequest(activity, allPermissions, skipRequest, callback);
                      dismissPopupWindow();
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Every branch passes HTTP_OK (200) as the code and an empty list, so
                            // the listener learns only success or failure, not which permissions
                            // were involved.
                            permissionOperator.onSucceed(HttpsURLConnection.HTTP_OK,new ArrayList<>());
                        }  else {
                            // A partial grant, for example camera allowed but storage refused, is
                            // reported as failure.
                            permissionOperator.onFailed(HttpsURLConnection.HTTP_OK,new ArrayList<>());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial, so after reporting failure the app's
                        // permission settings page is opened for a manual grant; an ordinary
                        // denial only reports failure.
                        if (never) {
                            permissionOperator.onFailed(HttpsURLConnection.HTTP_OK,new ArrayList<>());
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            permissionOperator.onFailed(HttpsURLConnection.HTTP_OK,new ArrayList<>());
                        }
                    }
                });
    }



    /** 权限描述弹窗 */
    private static PopupWindow mPermissionPopup;
    /**
     * 显示 Popup 弹窗
     */
    private static void showPopupWindow(Activity activity, ViewGroup rootView, String message) {
        // Built once, with the activity of the first request; later calls reuse that instance and
        // only replace its message text.
        if (mPermissionPopup == null) {
            // Inflating with rootView as parent but attachToRoot false gives the content its
            // layout params without adding it to the decor view.
            View contentView = LayoutInflater.from(activity).inflate(R.layout.permissions_desc_layout, rootView, false);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(contentView);
            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            // The transparent background, together with outside touch enabled, lets a tap outside
            // the popup close it.
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPermissionPopup.setTouchable(true);
            mPermissionPopup.setOutsideTouchable(true);
        }
        TextView tvMessage = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        tvMessage.setText(message);
        // Placed at the top edge with no offset, at full width and with content height.
        mPermissionPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    private static void dismissPopupWindow() {
        // Both early returns cover the cases where no popup was ever created or it is already
        // hidden.
        if (mPermissionPopup == null) return;
        if (!mPermissionPopup.isShowing()) return;
        mPermissionPopup.dismiss();
    }

}
