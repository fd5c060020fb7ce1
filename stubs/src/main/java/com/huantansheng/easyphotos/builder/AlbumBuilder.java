// Stand-in for EasyPhotos (com.huantansheng.easyphotos): starts the camera or the picker and hands back the photo as a file.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class AlbumBuilder {
    private static int requests;
    private final Activity activity;
    private final boolean camera;
    private String fileProviderAuthority;
    private File photoFile;

    public AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** The authority of the app's FileProvider, through which the camera writes the photo. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    /** callback gets the photo once the user has taken or picked one; nothing when cancelled. */
    public void start(SelectCallback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("easyphotos#" + requests++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    File file = camera ? photoFile : copyToFile(result.getData().getData());
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(new Photo(file.getAbsolutePath()));
                    // This always reports one photo with isOriginal false, whereas EasyPhotos
                    // reports every selected photo and whether the user chose the original.
                    callback.onResult(photos, false);
                });
        launcher[0].launch(intent());
    }

    /** The photos go to the activity's onActivityResult under requestCode, in the extra EasyPhotos.RESULT_PHOTOS. */
    public void start(int requestCode) {
        start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                Intent data = new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    // EasyPhotos returns its result from its own album activity. Here the
                    // activity's onActivityResult is called directly, at once, from inside the
                    // picker's result callback.
                    result.invoke(activity, requestCode, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    private Intent intent() {
        if (!camera) {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        photoFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, fileProviderAuthority, photoFile);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /** The picked image, copied into the cache so that callers get a file path. */
    private File copyToFile(Uri uri) {
        File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the picked image " + uri, e);
        }
        return file;
    }
}
