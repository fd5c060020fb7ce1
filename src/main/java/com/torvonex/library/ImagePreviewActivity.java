/*
 * Builds its whole screen in code: a black frame holding a ViewPager of PhotoViews, a page counter
 * at the top and, unless it is turned off, a save button in the bottom corner. The picture list,
 * start page and button flag come from the extras that ImagePreview puts. The list drives the page
 * count, the counter and what gets saved. Saving runs off the main thread and reports back with a
 * toast.
 */
package com.torvonex.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.torvonex.library.tool.ui.ToastUtil;
import com.torvonex.library.view.photoview.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Full-screen preview opened by ImagePreview: one zoomable picture a page, "n/total" at the top,
 * a tap closes it; "保存" saves the shown picture to the app's Pictures folder.
 */
public class ImagePreviewActivity extends Activity {

    /**
     * Extra keys shared with ImagePreview, which writes them.
     */
    static final String IMAGES = "images";
    static final String INDEX = "index";
    static final String SHOW_DOWN = "showDown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> images = getIntent().getStringArrayListExtra(IMAGES);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        // Padding values here are raw pixels, not dp.
        indicator.setPadding(0, 40, 0, 0);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (getIntent().getBooleanExtra(SHOW_DOWN, true)) {
            TextView down = new TextView(this);
            down.setText("保存");
            down.setTextColor(Color.WHITE);
            down.setPadding(40, 40, 40, 40);
            // Saves the picture of the page shown at the moment of the tap.
            down.setOnClickListener(v -> save(images.get(pager.getCurrentItem())));
            root.addView(down, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own view, so instantiateItem returns the view it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photo = new PhotoView(container.getContext());
                photo.setOnClickListener(v -> finish());
                // When a load fails, the page shows ImagePreview's error placeholder.
                Glide.with(ImagePreviewActivity.this).load(images.get(position))
                        .error(ImagePreview.getInstance().getErrorPlaceHolder()).into(photo);
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages that fall outside the pager's kept range are removed, and built again when
                // they come back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the counter is 1-based, so page 0 of 4 reads 1/4.
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        int index = getIntent().getIntExtra(INDEX, 0);
        pager.setCurrentItem(index);
        // The page-change listener does not fire for a start at page 0, since the page does not
        // change, so the counter is set here as well.
        indicator.setText((index + 1) + "/" + images.size());
    }

    /** Downloads (or takes from Glide's cache) the picture and copies it under Pictures. */
    private void save(final String url) {
        // Glide's blocking get must not run on the main thread, so the work runs on a worker
        // thread.
        new Thread(() -> {
            String message;
            try {
                // downloadOnly returns the file from Glide's disk cache, fetching the url first
                // when it is not there.
                File source = Glide.with(getApplicationContext()).downloadOnly().load(url).submit().get();
                // The app's own Pictures directory on external storage, which needs no storage
                // permission.
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // Named by the current time in milliseconds, so repeated saves get separate files.
                File target = new File(dir, System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read reports the end of the file.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                message = "已保存到 " + target.getAbsolutePath();
            } catch (Exception e) {
                // Any failure, in the download or in the copy, gives the "save failed" message.
                message = "保存失败";
            }
            final String text = message;
            // Toasts have to be shown on the main thread; inside this lambda, this is the
            // activity.
            runOnUiThread(() -> ToastUtil.getInstance()._short(this, text));
        }).start();
    }
}
