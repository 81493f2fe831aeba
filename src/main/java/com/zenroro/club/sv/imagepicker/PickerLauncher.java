/*
 * Provides static entry points for media pickers, full-screen preview and video playback. Image
 * and video pickers share openGalleryPicker, which asks for storage permissions and, once granted,
 * opens PictureSelector with request code 188. launchCamera asks for camera and storage
 * permissions and starts PickImageActivity with code 189. These are codes that
 * ImagePickHandler.onActivityResult dispatches on, so results should be forwarded to it. When
 * permission is denied, both show AndPermission's settings dialog for the request code.
 */
package com.zenroro.club.sv.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.videoshow.activity.VideoPlayActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import java.util.List;

/**
 * 统一的图片/视频选择入口
 */

public class PickerLauncher {
    /**
     * Opens the full-screen viewer on medias, starting at index position.
     */
    public static void openExternalPreview2(Activity activity,int position, List<LocalMedia> medias) {
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .openExternalPreview(position, medias);
    }

    public static void playVideo(Context context,String path){
        // A fast repeated tap is ignored, so one tap starts only one player.
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent=new Intent(context, VideoPlayActivity.class);
            intent.putExtra("path",path);
            context.startActivity(intent);
        }
    }

    // 打开相机拍照
    public static void launchCamera(final Activity activity) {
        AndPermissionCheck permissionCheck = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Each capture gets a new temp ".jpg" path, and the result arrives under request
                // code 189.
                PickImageActivity.start(activity, 189, 2, createTempImagePath(), false, 1, false, true, 720, 720);
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activity, requestCode).show();
            }
        });

        // Camera and storage permissions are asked together under request code 100; the camera
        // starts only from onSucceed.
        permissionCheck.checkPermission(activity, 100,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 检查存储读写权限，已拥有相应权限时打开相册
    private static void openGalleryPicker(final Activity activity, int chooseMode, int selectionMode, int maxSelectNum, List<LocalMedia> medias) {
        AndPermissionCheck permissionCheck = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // The chosen items come back under request code 188, which ImagePickHandler
                // handles.
                PictureSelector.create(activity)
                        .openGallery(chooseMode)
                        .theme(R.style.picture_default_style)// 主题样式设置
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .sex(UserLoginInfo.getInstance().getSex())
                        .selectionMode(selectionMode)// 多选or单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .cropCompressQuality(80)// 裁剪压缩质量
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(0, 0)// 裁剪比例
                        .hideBottomControls(false)// 是否隐藏裁剪工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(medias)// 传入已选图片
                        .videoMinSecond(5)
                        .minimumCompressSize(2048)// 小于该大小的图片不压缩
                        .forResult(188);


            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activity, requestCode).show();
            }
        });

        permissionCheck.checkPermission(activity, 100,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }



    //打开相册选择多张照片
    public static void openImagePicker(Activity activity, int maxSelectNum, List<LocalMedia> medias ) {
        // Multiple images, up to maxSelectNum.
        openGalleryPicker(activity,PictureMimeType.ofImage(),PictureConfig.MULTIPLE,maxSelectNum,medias);
    }

    //选择一张照片
    public static void pickSingleImage(Activity activity, List<LocalMedia> medias) {
        // Single-selection mode with a cap of one image.
        openGalleryPicker(activity, PictureMimeType.ofImage(),  PictureConfig.SINGLE, 1,medias);
    }

    //选择一段视频
    public static void pickSingleVideo(Activity activity,List<LocalMedia> medias) {
        // Same single-selection setup as for images, but listing videos.
        openGalleryPicker(activity,PictureMimeType.ofVideo(),  PictureConfig.SINGLE, 1,medias);
    }

    // 临时图片存放路径
    private static String createTempImagePath() {
        // A 32-character UUID name keeps each capture in its own file in temp storage.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }
}
