/*
 * Shows an image from the "key" argument as a square sized to 80% of the screen width, inside a
 * full-width, centred dialog with a transparent background. Tapping the image opens MainActivity
 * with a "rout" extra naming ShopMainFragment and closes the dialog. The close icon only dismisses
 * it.
 */
package au.com.symevel.torvonex.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.transportservices.fragment.ShopMainFragment;

import com.bumptech.glide.Glide;

/**
 * 功能描述： 商城图片弹框，点击图片跳转商城
 **/
public class MallDialogFragment extends DialogFragment {

    /**
     * Root of the inflated layout, used by initView to find the image and the close icon.
     */
    private View binding;

    @Override
    public void onStart() {
        super.onStart();
        // Window changes go in onStart because the dialog and its window exist by then. Widening
        // to full width and clearing the background leave only the layout's own drawing visible.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mAlertController =  window.getAttributes();
        mAlertController.gravity = Gravity.CENTER;
        mAlertController.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(mAlertController);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = inflater.inflate(R.layout.dialog_mall, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Arguments must be set before showing: a missing bundle throws here.
        String imagePath = getArguments().getString("key");
        ImageView ivImage = binding.findViewById(R.id.iv_image);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivImage.getLayoutParams();
        // Width and height both come from the screen width, so the image is square. On a
        // 1080-pixel screen, 1080 × 0.8 = 864, giving 864 × 864.
        int width = (int) (getScreenWidth() * 0.8);
        layoutParams.width = width;
        layoutParams.height = (int) (getScreenWidth() * 0.8);
        Glide.with(getActivity()).load(imagePath).into(ivImage);
        binding.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        binding.findViewById(R.id.iv_image).setOnClickListener(v -> {
            Intent intent=new Intent(getActivity(), MainActivity.class);
            // If MainActivity is already in the task, the activities above it are finished so it
            // comes back to the top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("rout", ShopMainFragment.class.getName());
            startActivity(intent);
            dismiss();
        });
    }


    private int getScreenWidth() {
        WindowManager wm = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size.x;
        }
        // Zero when no WindowManager is available, which sizes the image to 0 × 0.
        return 0;
    }
}
