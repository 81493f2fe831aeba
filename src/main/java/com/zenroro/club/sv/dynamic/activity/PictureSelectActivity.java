/*
 * Routes the caller to one media source and hands back the media it yields. `initData` reads the
 * "fromPublic", "type" and "media_list" extras. On a fresh start only, `dispatchSelection` picks
 * the source by type: 2 opens the image picker with the earlier selection, 1 opens the camera, and
 * any other value asks for camera, audio and storage permission before starting
 * `VideoRecordActivity` under request 193. `onActivityResult` turns each kind of result into a
 * list, and every path ends in `finishWithMedia` or `finish`. When the publish page is opened
 * under request 3, this activity stays alive so it can pass that page's result back unchanged.
 */
package com.zenroro.club.sv.dynamic.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.imagepicker.ImagePickHandler;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.util.UserViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Transient host for the image/video picker. Dispatches to the appropriate
 * picker (image multi-select, camera, or video recording) and either returns
 * the selection to the caller or forwards it to DynamicPublicActivity.
 */
public class PictureSelectActivity extends BaseActivity {

    /**
     * Earlier selection from the intent, null when the extra is absent. The camera path appends
     * the captured file to it, so the publish page gets old and new items together.
     */
    private List<LocalMedia> mediaList = null;
    /**
     * 2 (the default) means the image picker, 1 means the camera, anything else means video
     * recording. Forwarded unchanged under "type".
     */
    private int mediaType;
    private boolean fromPublic;



    private void initData(){
        Intent intent = getIntent();
        fromPublic = intent.getBooleanExtra("fromPublic", false);
        mediaType = intent.getIntExtra("type", 2);
        mediaList = (List<LocalMedia>)intent.getSerializableExtra("media_list");
    }

    private void finishWithMedia(List<LocalMedia> list){
        // A null or empty list skips both branches and just finishes. No result is set, so the
        // caller sees RESULT_CANCELED.
        if (list != null && list.size() > 0) {
            if (!fromPublic) { //not opened from the public page, go to the public page
                Intent intent = new Intent(this, DynamicPublicActivity.class);
                intent.putExtra("type", mediaType);
                intent.putExtra("media_list", (Serializable) list);
                // Request 3 is matched in `onActivityResult`, which copies the publish page's data
                // into this activity's own result. The return keeps this activity open until then.
                startActivityForResult(intent, 3);
                ActivityTransitions.slideInFromBottom(this);
                return;
            } else { //from public page, return the selection to it
                Intent intent = new Intent();
                intent.putExtra("type", mediaType);
                intent.putExtra("media_list", (Serializable) list);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }


    private void dispatchSelection(int mediaType, List<LocalMedia> mediaList) {
        if (mediaType == 2) {
            // The picker's selection comes back through `onActivityResult`, where case 188 reads
            // it with `PictureSelector.obtainMultipleResult`.
            PickerLauncher.openImagePicker(this, 9, mediaList);

        } else if(mediaType == 1){
            PickerLauncher.launchCamera(this);
        } else {
            // Reached for every type other than 1 and 2.
            AndPermissionCheck checkPermission = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    Intent intent = new Intent(PictureSelectActivity.this, VideoRecordActivity.class);
                    // Request 193 pairs with the case that reads the "localMedia" parcelable
                    // `VideoRecordActivity` puts in its result.
                    PictureSelectActivity.this.startActivityForResult(intent, 193);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    // Cancelling the prompt, or coming back from the settings it opens with this
                    // request code, finishes with no result, as does the toast.
                    try{
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog(PictureSelectActivity.this, requestCode)
                                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> finish()).show();
                    }catch (Exception e){
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.permission_open_by_hand));
                        finish();
                    }
                }
            });
            // All three permissions are checked together under request 100. That code comes back
            // in `onFailed` and is passed to the settings dialog.
            checkPermission.checkPermission(this, 100, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        }
    }


    @Override
    protected boolean isPortrait(){
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled picker or recorder, drops to the final `finish()`
        // with no result.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                // Though written first, default only catches codes not listed below, such as the
                // camera's. The handler parses the result and calls `sendImage` with the file.
                // Returning here leaves finishing to that callback.
                default:
                    new ImagePickHandler(true, new SendImageHelper.Callback() {
                        @Override
                        public void sendImage(File file, boolean isOrigin) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(file.getPath());
                            media.setPictureType(PictureMimeType.fileToType(file));
                            // Created lazily because the intent may carry no earlier list.
                            if(mediaList == null){
                                mediaList = new ArrayList<>();
                            }
                            mediaList.add(media);

                            finishWithMedia(mediaList);
                        }
                    }).onActivityResult(this, requestCode, resultCode, data);
                    return;
                case 188:
                    // An empty selection makes `finishWithMedia` finish without a result.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    finishWithMedia(localMedia);
                    return;
                case 3:
                    // Relays the publish page's result data to this activity's caller as is.
                    setResult(RESULT_OK, data);
                    finish();
                    return;
                case 193:
                    LocalMedia media = data.getParcelableExtra("localMedia");
                    List<LocalMedia> rList = null;
                    // No media in the recorder's result leaves rList null, so the activity
                    // finishes with no result.
                    if(media != null){
                        rList = new ArrayList<>();
                        rList.add(media);
                    }
                    finishWithMedia(rList);
                    return;
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        initData();
        // On recreation the launched picker or recorder is already running, so dispatching again
        // would open a second one.
        if (savedInstanceState == null) {
            dispatchSelection(mediaType, mediaList);
        }
    }

}
