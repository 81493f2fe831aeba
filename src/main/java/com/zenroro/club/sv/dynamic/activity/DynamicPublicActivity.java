/*
 * Screen for composing a feed post made of text plus either images or a video, with a
 * who-can-see-it setting. Media arrive from the launching intent or from the picker's result, and
 * setMediaData pushes them into the grid adapter and then refreshes the bottom buttons, the
 * trailing add tile and the publish button in that order. mediaList is the list the adapter was
 * built on and the one every update method reads, and a media entry with an empty path at its end
 * stands for the add tile. Publishing reads each chosen file, hands the paths to FileUploader, and
 * once all uploads finish submitPost sends the text, URLs and visibility to the server and returns
 * the created post to the caller.
 */
package com.zenroro.club.sv.dynamic.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CircleProgressDialog;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.http.dynamic.DynamicDetailResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.core.ui.upload.FileUploader;
import com.zenroro.club.sv.core.ui.upload.UploadListener;
import com.zenroro.club.sv.dynamic.view.DynamicRecommendDialog;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.Md5Utils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import net.config.HttpResponseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenroro.club.sv.util.StatusBarHelper;

public class DynamicPublicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the visibility options screen; its result carries the chosen value and the
     * label to show.
     */
    public static final int REQUEST_CODE_PUBLIC_DYNAMICY_VISIBLE_OPTION = 100;
    /**
     * Request code whose result carries a fresh "media_list" that replaces the whole grid.
     */
    public static final int REQUEST_CODE_PUBLIC = 101;
    private int mediaType = -1;//-1:初始状态,1:图片,2:视频
    private DynamicPublicAdapter adapter;
    private RecyclerView imagesRecycler;
    /**
     * Backing list of the grid adapter; after a delete it is re-read from the adapter, so it must
     * always be the adapter's data list.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Visibility value sent as "visible" when posting; replaced by the options screen's result.
     */
    private int visibleType = 2;
    private TextView publishButton;
    private EditText contentEdit;
    private TextView tipsText;
    private TextView privateText;
    private ImageView pictureButton;
    private ImageView cameraButton;
    private ImageView videoButton;
    private CircleProgressDialog uploadDialog;
    /**
     * Created on the first publish and kept for later attempts; it also holds the file type that
     * submitPost reads.
     */
    private FileUploader uploader;
    /**
     * When true, uploads prefer each item's compressed file and fall back to the original path if
     * that is empty.
     */
    boolean useCompressed = true;

    private static final int bottom_camera_vid = R.id.dynamic_public_bottom_camera;
    private static final int bottom_video_vid = R.id.dynamic_public_bottom_video;
    private static final int bottom_pic_vid = R.id.dynamic_public_bottom_picture;
    private static final int top_back_btn_vid = R.id.top_back;
    private static final int top_done_btn_vid = R.id.top_right_text_btn;
    private static final int public_tips_btn_vid = R.id.dynamic_public_tips;
    private static final int public_private_btn_vid = R.id.dynamic_public_private;

    private static final int media_del_icon_vid = R.id.dynamic_public_img_item_del;

    static {
        float scale = CachedSizes.cachedRatio;
        ScreenUtil.dip2px(60.0F);
    }

    /**
     * With no text and no media the screen closes at once after hiding the keyboard; otherwise the
     * user must confirm giving up in a dialog.
     */
    private void confirmExit() {
        if (TextUtils.isEmpty(contentEdit.getText().toString()) && mediaList.size() <= 0) {
            UserViewUtils.toggleSoftInput(false, this, contentEdit);
            finish();
        } else {
            final CommonDialog dialog = new CommonDialog(DynamicPublicActivity.this);
            dialog.setMessage(UserViewUtils.getString4(R.string.sure_to_anandon_publishing));
            dialog.setNegativeButton(UserViewUtils.getString4(R.string.continue_editing), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton(UserViewUtils.getString4(R.string.give_up), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The abandon event is logged only when media of a known type were chosen,
                    // with "2" as its value; text-only drafts log nothing.
                    String vid = "";
                    if (mediaType == 2) {//发布视频
                        vid = "community_post_video";
                        Analytics.logEvent("community_post", vid, "2");
                    } else if (mediaType == 1) {//发布图片
                        vid = "community_post_pic";
                        Analytics.logEvent("community_post", vid, "2");
                    }
                    dialog.dismiss();
                    UserViewUtils.toggleSoftInput(false, DynamicPublicActivity.this, contentEdit);
                    finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * Turns an adapter layout position into an index into mediaList by skipping the header; with
     * one header (the text box) the first media cell at layout position 1 maps to index 0.
     */
    private int getDataPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getLayoutPosition() - adapter.getHeaderLayoutCount();
    }

    /**
     * Must run after initView, since the views it wires are only looked up there.
     */
    private void bindClickListeners() {
        tipsText.setOnClickListener(this);
        privateText.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
    }

    /**
     * 是否显示添加按钮
     */
    private void updateAddButton() {
        // Appends an empty-path placeholder as the add tile only in image mode, only when the list
        // is non-empty and under nine entries, and only if the last entry is not already a
        // placeholder. Example: three images give size 3, so a placeholder is added and the size
        // becomes 4; nine real images add nothing.
        if (mediaType == 1) {//图片
            if ((null != mediaList) && (mediaList.size() > 0)) {
                if ((mediaList.size() < 9)) {
                    if (TextUtils.isEmpty(mediaList.get(mediaList.size() - 1).getPath())) {
                        //last one ==> empty bitmap for add
                    } else {
                        LocalMedia localMedia = new LocalMedia();
                        adapter.addData(localMedia);
                    }
                }
            }
        }
    }

    /**
     * 提交动态
     *
     * @param urls
     */
    private void submitPost(List<String> urls) {
        // Shows the progress dialog; both callbacks below dismiss it.
        loading();
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        String type = "";
        String value = "";
        // Without an uploader no type was ever set, so the post is treated as pictures.
        if (uploader != null) {
            type = uploader.getFileType();
        } else {
            type = "pic";
        }
        params.put("type", type);
        params.put("content", contentEdit.getText().toString());
        String key = "";
        // Picture posts join all URLs with "|" and then cut the trailing bar; ["a", "b"] gives
        // "a|b|" and then "a|b". Video posts send only the first URL.
        if (type.equals("pic")) {
            key = "imgs";
            StringBuilder builder = new StringBuilder();
            for (String pic : urls) {
                builder.append(pic);
                builder.append("|");
            }
            value = builder.substring(0, builder.length() - 1);
        } else {
            key = "video";
            value = urls.get(0);
        }
        params.put(key, value);
        params.put("visible", visibleType + "");
        // A result code of 1 means success; the created post goes back to the caller under
        // "dynamic" with RESULT_OK, and any other code shows the server's message while keeping
        // the screen open.
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/dynamic/add"), new RequestParams(params), new HttpResponseCallback(DynamicDetailResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.published));
                    DynamicDetailResponse dynamicDetailResponse = (DynamicDetailResponse) response;
                    Intent intent = new Intent();
                    intent.putExtra("dynamic", dynamicDetailResponse.getData());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 去除末尾用于添加的空白项,只保留有效数据
     */
    private List<LocalMedia> getValidMedia() {
        // Works on a copy so the add tile stays in the grid; only a placeholder in the last slot
        // is dropped, and this list is what the picker and preview receive.
        List<LocalMedia> tempList = new ArrayList(mediaList);
        int listSize = tempList.size();
        if (listSize > 0) {
            if (TextUtils.isEmpty(tempList.get((listSize - 1)).getPath())) {
                tempList.remove((listSize - 1));
            }
        }
        return tempList;
    }

    /**
     * Order matters: the bottom buttons set mediaType first, and updateAddButton needs it to
     * decide whether to append the add tile before the publish button checks the list size.
     */
    private void setMediaData(List<LocalMedia> media) {
        adapter.replaceData(media);
        updateMediaButtons();
        updateAddButton();
        updatePublishButton();
    }

    /**
     * 更新发布按钮状态
     */
    private void updatePublishButton() {
        // For images, more than one entry means at least one real image, because a lone image is
        // always followed by the add tile; for example one image plus the tile is size 2 and
        // enables publishing.
        if (mediaList != null && mediaList.size() > 1 && (!mediaList.get(0).getPictureType().startsWith("video"))) {
            publishButton.setBackgroundResource(R.drawable.btn_circle_bg_selector);
            publishButton.setTextColor(getResources().getColor(R.color.main_btn_text_color));
            publishButton.setEnabled(true);
            return;
        }

        // A video is enough on its own as long as the first entry has a real path.
        if (mediaList != null && mediaList.size() > 0 && !TextUtils.isEmpty(mediaList.get(0).getPath()) && mediaList.get(0).getPictureType().startsWith("video")) {
            publishButton.setBackgroundResource(R.drawable.btn_circle_bg_selector);
            publishButton.setTextColor(getResources().getColor(R.color.main_btn_text_color));
            publishButton.setEnabled(true);
            return;
        }

        // Any other state, including an empty list, greys out and disables the publish button.
        publishButton.setBackgroundResource(R.drawable.shape_rect_corners_50_eeeeee);
        publishButton.setTextColor(getResources().getColor(R.color.black_light_333333));
        publishButton.setEnabled(false);
    }

    /**
     * 更新底部相关按钮状态
     */
    private void updateMediaButtons() {
        // The kind is taken from the first entry only: -1 when there is nothing or only a
        // placeholder, 1 for an "image" picture type, and 2 otherwise.
        int type = -1;
        if (mediaList == null || mediaList.size() == 0 || TextUtils.isEmpty(mediaList.get(0).getPath())) {
            type = -1;
        } else {
            if (mediaList.get(0).getPictureType().startsWith("image")) {
                type = 1;
            } else {
                type = 2;
            }
        }
        // In image mode the video button is always disabled, and picture and camera are disabled
        // only when nine real images fill the list (size 9 with a non-empty last entry); eight
        // images plus the add tile keep them enabled.
        if (type == 1) {//image
            mediaType = type;
            if ((mediaList.size() == 9) && !(TextUtils.isEmpty(mediaList.get(mediaList.size() - 1).getPath()))) {
                pictureButton.setImageResource(R.drawable.dynamic_public_picture_gray);
                pictureButton.setEnabled(false);
                cameraButton.setImageResource(R.drawable.dynamic_public_camera_gray);
                cameraButton.setEnabled(false);
            } else {
                pictureButton.setImageResource(R.drawable.dynamic_public_picture);
                pictureButton.setEnabled(true);
                cameraButton.setImageResource(R.drawable.dynamic_public_camera);
                cameraButton.setEnabled(true);
            }
            videoButton.setImageResource(R.drawable.dynamic_public_video_gray);
            videoButton.setEnabled(false);
        } else if (type != mediaType) {
            if (type == -1) {//init state
                pictureButton.setImageResource(R.drawable.dynamic_public_picture);
                pictureButton.setEnabled(true);
                cameraButton.setImageResource(R.drawable.dynamic_public_camera);
                cameraButton.setEnabled(true);
            } else {//video
                pictureButton.setImageResource(R.drawable.dynamic_public_picture_gray);
                pictureButton.setEnabled(false);
                cameraButton.setImageResource(R.drawable.dynamic_public_camera_gray);
                cameraButton.setEnabled(false);
            }
            videoButton.setImageResource(R.drawable.dynamic_public_video);
            videoButton.setEnabled(true);
            mediaType = type;
        }
    }

    /**
     * Reuses one dialog instance, created on first need.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new CircleProgressDialog(this);
        }
        uploadDialog.showMessage(UserViewUtils.getString4(R.string.uploading));
    }


    /**
     * Nothing is sent when no readable paths were collected; totalSize is the byte sum used by the
     * uploader, presumably for progress.
     */
    private void startUpload(final int totalSize, List<String> files) {
        if ((files != null) && (files.size() > 0)) {
            uploader.uploadFiles(files, totalSize);
        }
    }

    // type: 1 拍照, 2 相册, 3 视频
    private void openPictureSelector(int type) {
        // Passes only real selections so the picker can show what is already chosen; type follows
        // the codes in the comment above.
        Navigator.openPictureSelect(true, type, getValidMedia());
    }


    /**
     * 上传图片并提交数据
     */
    private void uploadAndPublish() {
        // The add tile alone never reaches this point in practice, because the publish button is
        // disabled then.
        if (mediaList == null || mediaList.size() <= 0) {
            UserViewUtils.showToastRes(R.string.please_select);
            return;
        }
        showUploadDialog();
        // The listener chains the upload into submitPost on success and shows a commit failure
        // toast on any error code.
        if (uploader == null) {
            uploader = new FileUploader(new UploadListener() {
                @Override
                public void onAllDone(List<String> urls) {
                    dismissUploadDialog();
                    submitPost(urls);
                }

                @Override
                public void onError(int errno) {
                    dismissUploadDialog();
                    UserViewUtils.showToastRes(R.string.commit_fail);
                }

                @Override
                public void onUploadProcess(int percent) {
                    uploadDialog.updateProgress(percent);
                }
            });
        }
        List<String> files = new ArrayList<>();
        int totalSize = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            try {
                LocalMedia data = mediaList.get(i);
                // The first entry decides the upload type for the whole batch, since the buttons
                // never allow images and a video together.
                if (i == 0) {
                    if (data.getPictureType().startsWith("video")) {//视频
                        uploader.setFileTypeVideo();
                    } else {//其他图片
                        uploader.setFileTypePic();
                    }
                }
                String path = data.getPath();
                if (useCompressed) {
                    path = data.getCompressPath();
                }
                if (TextUtils.isEmpty(path)) {
                    path = data.getPath();
                }
                // Placeholders have empty paths and are skipped. A file whose bytes come back null
                // is still uploaded but adds nothing to totalSize. Example: files of 100 KB and
                // 250 KB give a totalSize of 350 KB in bytes.
                if (!TextUtils.isEmpty(path)) {
                    files.add(path);
                    // Reads the whole file into memory just to learn its size.
                    byte[] buffer = Md5Utils.readFileBytes(path);
                    int size = 0;
                    if (null != buffer) {
                        size = buffer.length;
                    } else {
                        continue;
                    }
                    totalSize += size;
                }
            } catch (Exception e) {
                UserViewUtils.showToastRes(R.string.file_read_fail);
                LogUtil.getInstance().error(e);
                dismissUploadDialog();
                return;
            }
        }
        startUpload(totalSize, files);
    }

    private void initView() {
        ((TextView) findViewById(R.id.top_title)).setText(UserViewUtils.getString4(R.string.new_moment));
        findViewById(top_back_btn_vid).setOnClickListener(this);
        publishButton = (TextView) findViewById(top_done_btn_vid);
        publishButton.setVisibility(View.VISIBLE);
        publishButton.setText(UserViewUtils.getString4(R.string.finish));
        publishButton.setOnClickListener(this);
        imagesRecycler = (RecyclerView) findViewById(R.id.dynamic_public_imgs_recyclerview);
        // Three-column grid; the text box is added as a header and the tips row as a footer, so
        // adapter positions are offset by the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imagesRecycler.setLayoutManager(gridLayoutManager);
        adapter = new DynamicPublicAdapter(R.layout.dynamic_public_img_item, mediaList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // After removing the tapped entry, the list is re-read and the add tile is
                // restored before the buttons and publish state are recomputed.
                if (view.getId() == media_del_icon_vid) {
                    DynamicPublicActivity.this.adapter.remove(position);
                    mediaList = DynamicPublicActivity.this.adapter.getData();
                    updateAddButton();
                    updateMediaButtons();
                    updatePublishButton();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (mediaList.size() > 0) {
                    // Tapping the add tile in image mode opens the album (type 2), tapping a real
                    // image previews the real images starting at that index, and in video mode any
                    // tap plays the tapped item.
                    switch (mediaType) {
                        case 1:
                            if (TextUtils.isEmpty(mediaList.get(position).getPath())) {//add one
                                int type = 2;
                                openPictureSelector(type);
                            } else {//preview
                                PickerLauncher.openExternalPreview2(DynamicPublicActivity.this, position, getValidMedia());
                            }
                            break;
                        case 2:
                            PickerLauncher.playVideo(DynamicPublicActivity.this, mediaList.get(position).getPath());
                            break;
                    }
                }
            }
        });
        View headview = getLayoutInflater().inflate(R.layout.activity_dynamic_public_top, (ViewGroup) imagesRecycler.getParent(), false);
        View footview = getLayoutInflater().inflate(R.layout.activity_dynamic_public_bottom, (ViewGroup) imagesRecycler.getParent(), false);
        adapter.addHeaderView(headview);
        adapter.addFooterView(footview);
        // Lets cells be dragged in all four directions to reorder media; the listener only logs
        // and scales the cell to 85% while dragged and back to full size when dropped, each over
        // 200 ms.
        ItemDragAndSwipeCallback dragCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(dragCallback);
        helper.attachToRecyclerView(imagesRecycler);
        dragCallback.setDragMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN);
        adapter.enableDragItem(helper);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                LogUtil.getInstance().debug("drag start" + String.valueOf(mediaList));
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.85f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.85f);
                ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView, scaleX, scaleY).setDuration(200).start();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtil.getInstance().debug("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                LogUtil.getInstance().debug("drag end:" + String.valueOf(mediaList));
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.85f, 1f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.85f, 1f);
                ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView, scaleX, scaleY).setDuration(200).start();
            }
        });
        contentEdit = (EditText) headview.findViewById(R.id.dynamic_public_content);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean overflowed = false;
                // The watcher detaches itself while it edits the text so its own deletions do not
                // re-trigger it, and re-attaches at the end.
                contentEdit.removeTextChangedListener(this);
                int lines = contentEdit.getLineCount();
                // Within ten lines the limit is 280 as counted by counterChars: characters before
                // the caret are removed one at a time until the count fits, with a single toast.
                // Example: 282 counted with the caret at the end removes the last two characters.
                if (lines <= 10) {
                    int selectionEnd = contentEdit.getSelectionEnd();
                    while ((StringUtil.counterChars(s.toString()) > 280 && selectionEnd > 0)) {
                        if (!overflowed) {
                            overflowed = true;
                            UserViewUtils.showToast(UserViewUtils.getString4(R.string.word_limit_reached));
                        }
                        s.delete(selectionEnd - 1, selectionEnd);
                        selectionEnd--;
                    }
                    contentEdit.setSelection(selectionEnd);
                } else {
                    final String content = s.toString();
                    String result = "";
                    int start = contentEdit.getSelectionStart();
                    int end = contentEdit.getSelectionEnd();
                    // Over 10 lines, the character before a collapsed caret is removed, unless the
                    // caret sits at the very end. Otherwise the last character is dropped. Trailing
                    // characters are then dropped until the text fits 10 lines, and the cursor
                    // then moves to the end.
                    if (start == end && start >= 1 && start < content.length()) {
                        result = content.substring(0, start - 1) + content.substring(start);
                    } else {
                        result = content.substring(0, s.length() - 1);
                    }
                    // setText runs while the watcher is detached, so the trimming below does not
                    // recurse.
                    contentEdit.setText(result);
                    while (contentEdit.getLineCount() > 10 && contentEdit.getText().length() > 0) {
                        int len = contentEdit.getText().length();
                        contentEdit.getText().delete(len - 1, len);
                    }
                    contentEdit.setSelection(contentEdit.getText().length());
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.word_limit_reached));
                }
                contentEdit.addTextChangedListener(this);
            }

        });
        // The tips row lives in the footer, while the visibility label and media buttons are found
        // in the activity layout.
        tipsText = (TextView) footview.findViewById(R.id.dynamic_public_tips);
        // Sets the adapter's load animation before attaching it to the list.
        adapter.openLoadAnimation(2);
        imagesRecycler.setAdapter(adapter);
        privateText = (TextView) findViewById(R.id.dynamic_public_private);
        pictureButton = (ImageView) findViewById(bottom_pic_vid);
        cameraButton = (ImageView) findViewById(bottom_camera_vid);
        videoButton = (ImageView) findViewById(bottom_video_vid);
    }

    /**
     * Safe to call before any upload, since the dialog is created lazily.
     */
    public void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    /**
     * Every close path, including a successful post, ends with the slide-to-bottom animation.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityTransitions.slideOutToBottom(this);
    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper immersionBar = StatusBarHelper.with(this);
        immersionBar.keyboardEnable(true);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, keeping the current visibility and media.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PUBLIC_DYNAMICY_VISIBLE_OPTION:
                    int vallue = data.getIntExtra("value", 0);
                    String name = data.getStringExtra("value_name");
                    visibleType = vallue;
                    privateText.setText(name);
                    break;
                case REQUEST_CODE_PUBLIC: {
                    if (data != null) {
                        // A missing list becomes an empty one, which clears the grid and resets
                        // the buttons to their initial state.
                        List<LocalMedia> localMedia = (List<LocalMedia>) data.getSerializableExtra("media_list");
                        if (localMedia == null) {
                            localMedia = new ArrayList<>();
                        }
                        setMediaData(localMedia);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Back goes through the same confirmation as the top back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        int type = 0;
        Intent intent;
        switch (v.getId()) {
            case top_back_btn_vid:
                confirmExit();
                break;
            case public_private_btn_vid:
                intent = new Intent(this, DynamicOptionsActivity.class);
                intent.putExtra("value", visibleType);
                startActivityForResult(intent, REQUEST_CODE_PUBLIC_DYNAMICY_VISIBLE_OPTION);
                break;
            // Fast repeated taps are dropped so one press cannot start two uploads.
            case top_done_btn_vid:
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (mediaList != null && mediaList.size() != 0) {
                    uploadAndPublish();
                } else {
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.new_moment_not_select));
                }
                break;
            case public_tips_btn_vid:
                DynamicRecommendDialog dialog = new DynamicRecommendDialog(this);
                dialog.show();
                break;
            case bottom_pic_vid://picture
                type = 2;
                openPictureSelector(type);
                break;
            case bottom_camera_vid://camera
                type = 1;
                openPictureSelector(type);
                break;
            case bottom_video_vid://video
                type = 3;
                openPictureSelector(type);
                break;
        }
    }

    /**
     * Views are looked up before click listeners are bound, and media from the intent are applied
     * last, once the adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_public);
        initView();
        bindClickListeners();
        //recommend tips
        int tipTime = (int) UserLoginInfo.getInstance().getSpUtils().get("dynamic_recommend_tips", 0);
        if (tipTime < 2) {
            UserLoginInfo.getInstance().getSpUtils().put("dynamic_recommend_tips", tipTime + 1);
            DynamicRecommendDialog dialog = new DynamicRecommendDialog(this);
            dialog.show();
        }
        handleIntentMedia(getIntent());
    }

    /**
     * A new intent replaces the current media with the list it carries.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentMedia(intent);
    }

    /**
     * An intent without "media_list" leaves the grid unchanged.
     */
    private void handleIntentMedia(Intent intent) {
        if (intent != null) {
            List<LocalMedia> localMedia = (List<LocalMedia>) intent.getSerializableExtra("media_list");
            if (localMedia != null && localMedia.size() >= 0) {
                setMediaData(localMedia);
            }
        }
    }

    /**
     * Cells read their entry from mediaList through getDataPosition rather than the item passed
     * in, and the delete icon is the only child view registered for clicks.
     */
    private class DynamicPublicAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {

        DynamicPublicAdapter(int layoutResId, List<LocalMedia> data) {
            super(layoutResId, data);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // An empty path marks the add tile and gets a separate view type from real media.
            if (TextUtils.isEmpty(mediaList.get(position).getPath())) {
                return 1638;
            }
            return 0;
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia localMedia) {
            int pos = getDataPosition(helper);
            LocalMedia media = mediaList.get(pos);
            SimpleDraweeView imageView = helper.getView(R.id.dynamic_public_img_item_icon);
            View delView = helper.getView(R.id.dynamic_public_img_item_del);
            // The add tile shows the add drawable and hides its delete icon.
            if (TextUtils.isEmpty(media.getPath())) {
                ImageLoader.loadResourceImageOption(imageView, R.drawable.add, false);
                delView.setVisibility(View.GONE);
            } else {
                delView.setVisibility(View.VISIBLE);
                helper.addOnClickListener(media_del_icon_vid);
                int mimeType = media.getMimeType();
                String path = "";
                // Picks which file to show: the cropped file only when it was not compressed
                // afterwards, the compressed file whenever compression happened, and the original
                // otherwise.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                // 图片
                if (media.isCompressed()) {
                    LogUtil.getInstance().info("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                    LogUtil.getInstance().info("压缩地址::", media.getCompressPath());
                }

                LogUtil.getInstance().info("原图地址::", media.getPath());

                int pictureType = PictureMimeType.isPictureType(media.getPictureType());
                if (media.isCut()) {
                    LogUtil.getInstance().info("裁剪地址::", media.getCutPath());
                }
                // The video badge is shown only when isPictureType returns 2 for the entry's
                // picture type.
                helper.setGone(R.id.dynamic_public_img_item_video_icon,
                        pictureType == 2);

                // Audio entries show a fixed placeholder instead of trying to load the file as an
                // image.
                if (mimeType == PictureMimeType.ofAudio()) {
                    ImageLoader.loadResourceImageOption(imageView, R.drawable.audio_placeholder, false);
                } else {
                    ImageLoader.loadLocalImage(imageView, path, false);
                }

            }
        }
    }

}
