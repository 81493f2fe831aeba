/*
 * Lets the user replace a live-room cover. The screen shows the current cover, then runs an image
 * picker, a crop screen and an image editor in turn, and finally uploads the chosen file. Each
 * screen's result arrives in onActivityResult and is stored in fields. The confirm button reads
 * those fields to decide which file to send. Upload start, progress and reply are routed through a
 * Handler bound to the activity's thread. On success, the cover path and the server's background
 * status go back to the caller in the result Intent.
 */
package com.zenroro.club.sv.bean.live;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.LiveStatusResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.live.dialog.LiveCoverDialog;
import com.zenroro.club.sv.my.activity.PhotoClipActivity;
import com.zenroro.club.sv.util.ImageUtils;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.Md5Utils;
import com.zenroro.club.sv.util.UploadManager;
import com.zenroro.club.sv.util.UserViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.hila.R;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import com.zenroro.club.sv.util.StatusBarHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class FTReplaceLiveCoverActivity extends BaseActivity implements View.OnClickListener, UploadManager.UploadListener {

    public static final int REQUEST_CODE_CHOOSE = 10025;
    /** 裁剪页请求码 **/
    public static final int PHOTO_CORPRESULT_CODE = 2;
    /**
     * Request code passed to EditImageActivity.start and matched in onActivityResult; it differs
     * from PHOTO_CORPRESULT_CODE so the crop and edit results are told apart.
     */
    public static final int ACTION_REQUEST_EDITIMAGE = 10026;

    private ImageView livecover_img;
    private TextView choice_img, tvH5, yes_btn;

    /**
     * isClick becomes true only after an edit result arrives; until then the confirm button just
     * closes the screen. isImageEdit and isShow are copied from the editor's result and decide
     * what the confirm button does.
     */
    private boolean isClick, isImageEdit, isShow;

    private RelativeLayout topaddchat_back;

    /**
     * Bytes of the file to upload, filled by handleCrop before the upload request is built; null
     * until then.
     */
    private byte[] fileBytes;

    private String filePath, outPath, newFilePath, liveCoverUrl;

    private List<Uri> mSelected;

    /**
     * Cover review state from the launching Intent, default 0; the value 1 makes initView lock the
     * screen into view-only mode.
     */
    private int liveCoverState;

    private LiveCoverDialog liveCoverDialog;

    /**
     * Reads the whole file into fileBytes, then posts message 1 so the upload request is built
     * from the handler rather than inline. An empty path does nothing, and a read failure is only
     * logged, so no upload starts.
     */
    private void handleCrop(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                fileBytes = Md5Utils.readFileBytes(filePath);
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        }
    }

    private void requestEditRoomBg() {
        // Starts from the shared user parameters and adds the platform name and the app version
        // code before handing off to toUploadFile.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        //得到系统类型
        params.put("deviceSystemName", "android");
        //得到app版本信息
        params.put("version_code", "" + LoginManager.getInstance().getAppVersionCode());
        toUploadFile(params);
    }

    private void selectGallery() {
        PickerLauncher.pickSingleImage(this, null);
    }

    private void toUploadFile(HashMap<String, String> params) {
        // Skips the upload with a toast only when the map has two or fewer entries and no bytes
        // were read. requestEditRoomBg adds two keys, so an empty base map plus an empty file
        // lands in this case.
        if (params.size() <= 2 && fileBytes.length == 0) {
            UserViewUtils.showToast("未作任何修改！！！");
            return;
        }
        loading();
        UploadManager uploadManager = UploadManager.getInstance();
        // The listener is set before uploadFile so that initUpload, onUploadProcess and
        // onUploadDone reach this activity. The remote name combines the current time in
        // milliseconds with the user's uid, and the data goes to the change_roombg endpoint under
        // the tag roombg.
        uploadManager.setUploadListener(this);
        uploadManager.uploadFile(fileBytes, "" + (System.currentTimeMillis() + UserLoginInfo.getInstance().getUid()), "roombg",
                DomainConfig.withApiHost("/live/anchor/change_roombg"), params);
    }

    public String getRealFilePath(Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri,
                    new String[] { MediaStore.Images.ImageColumns.DATA }, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(
                            MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result for request code 188: the first picked item's path goes to the crop screen, and
        // an empty list does nothing.
        if (requestCode == 188 && resultCode == RESULT_OK) { // 选图完成
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if(result.size()>0 ){
                LocalMedia media = result.get(0);
                startClipActivity(media.getPath());
            }
        }else if (requestCode == PHOTO_CORPRESULT_CODE && resultCode == RESULT_OK) { // 裁剪完成
            // The cropped path goes to the editor along with a fresh output file, whose path is
            // also kept in outPath.
            String path = data.getStringExtra("path");
            File newFile = ImageUtils.createImageFile();
            outPath = newFile.getAbsolutePath();
            EditImageActivity.start(this, path,newFile.getAbsolutePath(), ACTION_REQUEST_EDITIMAGE);
        } else if (requestCode == ACTION_REQUEST_EDITIMAGE && resultCode == RESULT_OK){
            // 编辑完成
            isClick = true;
            // The editor reports its output path, whether the image was actually changed, an
            // is_show flag and the original file path; isClick is set just before, so the confirm
            // button now acts instead of closing.
            newFilePath = data.getStringExtra("extra_output");
            isImageEdit = data.getBooleanExtra("image_is_edit", false);
            isShow = data.getBooleanExtra("is_show",false);
            filePath = data.getStringExtra("file_path");
            // The preview shows the edited file when the image changed, otherwise the original
            // path.
            ImageLoader.loadDefaultImage(livecover_img,isImageEdit ? newFilePath : filePath);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topaddchat_back:
                finish();
                break;
            case R.id.yes_btn:
                // Before any edit result, the button only closes the screen. After one, it uploads
                // newFilePath for an edited image, reopens the picker when is_show is set, and
                // otherwise uploads the unedited filePath.
                if (isClick) {
                    if (isImageEdit) {
                        handleCrop(newFilePath);
                    } else if (isShow) {
                        selectGallery();
                    } else {
                        handleCrop(filePath);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.choice_img:
                selectGallery();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replacelive);
        liveCoverUrl = getIntent().getStringExtra("live_cover_url");
        liveCoverState = getIntent().getIntExtra("live_cover_state",0);
        // The cover dialog appears whenever the live_cover setting is false or absent, since false
        // is the default.
        if (!UserSession.getInstance().getSettings().getBoolean("live_cover", false)){
            liveCoverDialog = new LiveCoverDialog(this);
            liveCoverDialog.show();
        }
        // initView must run after setContentView because it looks up views in that layout.
        initView();
    }

    /**
     * @功能描述: 开始裁剪
     * @param path
     */
    public void startClipActivity(String path) {
        Intent intent = new Intent(this, PhotoClipActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, PHOTO_CORPRESULT_CODE);
    }

    public void initView() {
        livecover_img = (ImageView) findViewById(R.id.livecover_img);
        topaddchat_back = (RelativeLayout) findViewById(R.id.topaddchat_back);
        topaddchat_back.setOnClickListener(this);
        choice_img = (TextView) findViewById(R.id.choice_img);

        tvH5 = (TextView) findViewById(R.id.tv_h5);
        tvH5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Opens the web page through the application's current activity, not through this
        // instance.
        tvH5.setOnClickListener(v -> {
            Navigator.openWebView(LoveClubApplication.currentActivity, "", DomainConfig.withApiHost("/event/jump/livebeauty"));
        });
        yes_btn = (TextView) findViewById(R.id.yes_btn);
        View view = findViewById(R.id.intrioductop);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Pushes the header down by the status bar height; for example, a 20 px margin with a 60
        // px status bar becomes 80 px.
        lp.topMargin=lp.topMargin+ StatusBarHelper.getStatusBarHeight(this);
        view.setLayoutParams(lp);
        if (!TextUtils.isEmpty(liveCoverUrl)){
            ImageLoader.loadDefaultImage(livecover_img,liveCoverUrl);
        }
        // 1 表示封面审核中
        if(liveCoverState == 1){
            // While the cover is under review, the confirm button is hidden and neither button
            // gets a click listener, so the screen is view-only.
            yes_btn.setVisibility(View.GONE);
            choice_img.setText(UserViewUtils.getString4(R.string.live_cover_audit));
        }else{
            choice_img.setText(UserViewUtils.getString4(R.string.live_cover_edit));
            yes_btn.setVisibility(View.VISIBLE);
            yes_btn.setOnClickListener(this);
            choice_img.setOnClickListener(this);
        }
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the activity.
     * Message 1 starts the upload request, 2 carries the server reply, and 3 and 4 report the
     * initial size and progress without further action.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    requestEditRoomBg();
                    break;
                case 2:
                    String response = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadManager.getInstance().getRequestTime()
                            + "毫秒";
                    // Only msg.obj, the raw server reply, is passed on to handleResult.
                    response = (String) msg.obj;
                    handleResult(response);
                    break;
                case 3:
                    // 文件初始化
                    break;
                case 4:
                    int offset = msg.arg1;
                    int total = fileBytes.length;
                    // 上传进度
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initUpload(int size) {
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = size;
        handler.sendMessage(message);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        Message message = Message.obtain();
        message.what = 4;
        message.arg1 = uploadSize;
        handler.sendMessage(message);
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // The progress dialog is dismissed before the reply is queued, so it is already gone when
        // handleResult runs.
        dismissProgressDialog();
        Message msg = Message.obtain();
        msg.what = 2;
        msg.arg1 = responseCode;
        msg.obj = message;
        handler.sendMessage(msg);

    }

    /**
     * Parses the reply as a LiveStatusResponse. A null parse shows the network-failure string.
     * Result 1 returns the path and getData().getBg_statue() to the caller and finishes. Any other
     * result shows the server's msg. Any exception, such as malformed JSON or absent data, shows a
     * generic failure toast.
     */
    protected void handleResult(String response) {
        LogUtil.getInstance().debug(response);
        try {
            Gson gson = new Gson();
            LiveStatusResponse selectData = gson.fromJson(response, LiveStatusResponse.class);
            String mssage = null;
            if (null == selectData) {
                mssage = getResources().getString(R.string.fail_to_net);
            } else if (selectData.getResult() == 1) {
                Intent intent = new Intent();
                // The returned path follows the same edited-versus-original rule as the preview,
                // so the caller gets the file that was uploaded.
                intent.putExtra("live_cover_path",isImageEdit ? newFilePath : filePath);
                intent.putExtra("live_cover_state",selectData.getData().getBg_statue());
                setResult(RESULT_OK,intent);
                finish();
                return;
            } else {
                mssage = selectData.getMsg();
            }
            UserViewUtils.showToast(mssage);
        } catch (Exception e) {
            UserViewUtils.showToast("更换失败，请重试");
        }
    }
}
