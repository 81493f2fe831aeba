/*
 * Camera action for the chat input panel. A click proceeds only if Navigator.checkRoomEntry(6)
 * returns true, and then opens the camera through PickerLauncher. The picked file is sent as an
 * image message to the current session.
 */
package com.zenroro.club.sv.session.msg.action;

import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * 实现拍照有关内容
 */
public class TakePhotoAction extends PickImageAction{

    public TakePhotoAction() {
        super(R.id.im_bottom_camera_btn, R.drawable.selector_take_photo, R.string.take_picture, 189, 190);
    }

    @Override
    public void onClick() {
        if (!Navigator.checkRoomEntry(6)){
            return;
        }
        PickerLauncher.launchCamera(getActivity());
    }

    @Override
    protected void onPicked(File file) {
        // The file's own name is used as the image's display name.
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()), file);
    }
}
