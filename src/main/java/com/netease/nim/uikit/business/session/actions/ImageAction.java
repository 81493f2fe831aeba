/*
 * The album button: it opens the picker for a single image under request code 188 and sends the
 * picked file to the chat's peer as an image message.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.beltetix.hila.R;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * Sends a picture from the album.
 */
public class ImageAction extends PickImageAction {
    public ImageAction() {
        // 188 is both the code passed to PickImageActivity below and the only code PickImageAction
        // accepts for this action, so the two must change together.
        super(R.id.im_bottom_album_btn, R.drawable.selector_take_photo, R.string.album, 188);
    }

    @Override
    public void onClick() {
        PickImageActivity.start(getActivity(), 188, 1, null, false, 1, false, false, 0, 0);
    }

    @Override
    protected void onPicked(File file) {
        // The file's own name becomes the image's display name.
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()), file);
    }
}
