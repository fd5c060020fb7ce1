/*
 * Chat input-panel action that opens the camera through EasyPhotos and sends each resulting photo
 * as an image message. onClick starts the camera with request code 9 passed through
 * makeRequestCode. onActivityResult handles only a successful result whose request code is 9. The
 * handler reads the photo list from the intent and builds each message with the account and
 * session type supplied by BaseAction.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public class PicturesAction extends BaseAction {

    public PicturesAction() {
        super(R.mipmap.icon_chat_photograph, R.string.input_panel_photo1);
    }

    @Override
    public void onClick() {
        // The authority must match a FileProvider declared for the app, or the camera cannot be
        // given a file to write to.
        EasyPhotos.createCamera(getActivity())
                .setFileProviderAuthority("au.com.symevel.torvonex.FileProvider")
                .start(makeRequestCode(9));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so BaseAction's handling runs for every result, not just the camera one.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            onPickImageActivityResult(data);
        }
    }

    private void onPickImageActivityResult(Intent data) {
        // A missing intent and a missing photo list both show the same error toast and send
        // nothing.
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), R.string.picker_image_error);
            return;
        }

        sendImageAfterSelfImagePicker(data);
    }

    /**
     * 处理自定义相册图片选择后返回结果. 通过路径发送图片消息
     */
    private void sendImageAfterSelfImagePicker(Intent data) {
        List<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (photos == null) {
            ToastHelper.showToastLong(getActivity(), R.string.picker_image_error);
            return;
        }
        // Each picked item is sent as its own image message, and the file name becomes the
        // display name.
        for (Photo photo : photos) {
            File file = new File(photo.path);
            IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(message);
        }
    }
}
