/*
 * Lets the signed-in user edit their profile: a grid of album photos, an "appface" avatar with its
 * score, and profile fields such as nickname, intro, birthday, marriage, residence, language,
 * occupation and tag lists. onCreate sets up an uploader, then initView wires the views and calls
 * loadUserInfo, and loadPhotos fills the parallel lists photos (what the grid shows) and photoKeys
 * (what gets saved). A picked image goes from the gallery to a crop screen, then handleCrop and
 * the upload, whose callback writes the uploaded URL into photoKeys. Photo adds, replacements,
 * deletes and drags set changed, and leaving then offers to send the joined keys to the server.
 * Most fields open child screens through request codes handled in onActivityResult, while birthday
 * and marriage are saved here directly.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.dialog.OptimizationDialog;
import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.bean.http.my.TagResponse;
import com.zenroro.club.sv.bean.http.my.UpdateNameResponse;
import com.zenroro.club.sv.bean.http.my.UserPhotoResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.datepicker.BirthdayPicker;
import com.zenroro.club.sv.core.ui.upload.FileUploader;
import com.zenroro.club.sv.core.ui.upload.UploadListener;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.appfaceauth.activity.AppfaceAuthRecordActivity;
import com.zenroro.club.sv.my.adapter.FeaturesAdapter;
import com.zenroro.club.sv.my.view.PickImageDialog;
import com.zenroro.club.sv.my.view.UserBasicInfoKVView;
import com.zenroro.club.sv.my.view.UserInfoRecyclerView;
import com.zenroro.club.sv.state.StateLists;
import com.zenroro.club.sv.picker.StatePickerDialog;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.config.HttpResponseCallback;

/**
 * Also serves as the click listener for every field view and title-bar button, dispatching on view
 * id in onClick.
 */
public class EditUserActivity extends BaseActivity implements OnClickListener {

    private ImageView appfaceImage;
    private View appfaceTipsView;
    private TextView appfaceScoreView;

    /**
     * Upper bound on album photos. The grid shows an extra "add" slot while below it. It starts at
     * 5 and is replaced by the server's maxCount once loadPhotos succeeds.
     */
    private int maxPhotoCount = 5;
    /**
     * Kept index-aligned with photos: position i in both lists is the same picture. Entries are
     * server keys for loaded photos and upload URLs for new ones, and collectAndSavePhotos joins
     * them in order.
     */
    List<String> photoKeys = new ArrayList<>();
    /**
     * Backing list of the grid adapter. After a successful load it may be the server's list object
     * itself, and later edits mutate it in place.
     */
    List<UserPhotoResponse.UserPhoto> photos = new ArrayList<>();

    private FileUploader photoUploader;
    /**
     * Target of the current image pick: -1 means the appface avatar, and any other value is a grid
     * position, used by handleCrop and the upload callbacks.
     */
    private int pickIndex = 0;
    /**
     * True when the pick overwrites the photo at pickIndex, false when it appends at the add slot.
     */
    private boolean replacePhoto;

    private RecyclerView picturesView;
    PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_album);
        // Created before initView so that any pick started from the grid already has an uploader
        // to call.
        photoUploader = new FileUploader(new UploadListener() {
            @Override
            public void onDone(String url) {
                dismissProgressDialog();
                // An appface pick only forwards the URL to the server. It never touches photos or
                // photoKeys.
                if (pickIndex == -1) {
                    uploadAppface(url);
                } else {
                    // For a replacement, the old key is dropped and the new URL inserted at the
                    // same index. For an append, pickIndex was the old photos.size(), which equals
                    // photoKeys.size() at this point, so add(pickIndex, url) appends and the two
                    // lists stay aligned.
                    if (replacePhoto) {
                        photoKeys.remove(pickIndex);
                    }
                    photoKeys.add(pickIndex, url);
                    changed = true;
                }
            }

            @Override
            public void onError(int resultCode) {
                dismissProgressDialog();
                // handleCrop already appended a local placeholder to photos without a key.
                // Removing it on failure keeps photos and photoKeys the same length. A failed
                // replacement leaves both lists as they are.
                if (pickIndex != -1 && !replacePhoto && pickIndex < photos.size()) {
                    photos.remove(pickIndex);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
        initView();
        loadPhotos();
        // One-time flag in shared preferences: the dialog shows on the first visit only, and the
        // flag is written right after so later visits skip it.
        boolean gril_optimization = (Boolean) UserLoginInfo.getInstance().getSpUtils().get("gril_optimization", Boolean.FALSE);
        if (!gril_optimization) {
            new OptimizationDialog(this).show();
            UserLoginInfo.getInstance().getSpUtils().put("gril_optimization", Boolean.TRUE);
        }
    }

    private UserInfoRecyclerView featuresView, motionView, foodView, musicView;

    /**
     * Sends the comma-joined keys as the new album. Only result == 1 closes the screen with
     * RESULT_OK; any other result just hides the progress dialog and keeps the user here with
     * their edits.
     */
    private void savePhotoKeys(String keys) {
        loading();
        HashMap<String, String> sendPhotoParams = UserViewUtils.buildUserParams();
        sendPhotoParams.put("keys", keys);
        RequestParams sendPhotoRParams = new RequestParams(sendPhotoParams);
        HttpApi.sendGet(DomainConfig.withApiHost("/photo/server_photo"), sendPhotoRParams, new HttpResponseCallback(UserPhotoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse result) {
                dismissProgressDialog();
                if (result.getResult() == 1) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }
        });
    }

    /**
     * Skips empty keys and trims the trailing comma. For example, ["a", "", "b"] builds "a,b," and
     * sends "a,b"; an empty list sends an empty string.
     */
    private void collectAndSavePhotos() {
        StringBuilder photoStr = new StringBuilder();
        for (int i = 0; i < photoKeys.size(); i++) {
            if (!TextUtils.isEmpty(photoKeys.get(i))) {
                photoStr.append(photoKeys.get(i)).append(",");
            }
        }
        String ps = photoStr.toString();
        if (!TextUtils.isEmpty(ps)) {
            ps = ps.substring(0, ps.length() - 1);
        }
        savePhotoKeys(ps);
    }

    /**
     * Kept as a field so that the button listeners, which are created before show(), can dismiss
     * it.
     */
    private CommonDialog saveDialog;

    /**
     * Only photo edits set changed, so edits to profile fields never trigger this save prompt.
     * "Save" runs the same path as the title-bar confirm button, and "give up" closes without
     * sending anything.
     */
    private void handleBack() {
        if (changed) {
            saveDialog = new CommonDialog(this);
            saveDialog.setCanceledOnTouchOutside(false);
            saveDialog.setMessage(UserViewUtils.getString4(R.string.save_cancel));
            saveDialog.setPositiveButton(UserViewUtils.getString4(R.string.save), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDialog.dismiss();
                    collectAndSavePhotos();
                }
            });
            saveDialog.setNegativeButton(UserViewUtils.getString4(R.string.give_up), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDialog.dismiss();
                    finish();
                }
            });
            saveDialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected boolean isShowMissionView() {
        return false;
    }

    /**
     * Routed through handleBack so the system back key gets the same save-or-discard prompt as the
     * title-bar cancel button.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * If the entry check returns false, nothing is recorded and no picker opens. Otherwise the
     * target must be stored before the gallery opens, because the result comes back asynchronously
     * through onActivityResult and handleCrop.
     */
    final void pickPhoto(int index, boolean replace) {
        if (!Navigator.checkRoomEntry(6)) {
            return;
        }
        pickIndex = index;
        replacePhoto = replace;
        selectGallery();
    }

    /**
     * 打开H5
     */
    private void openAppfaceH5() {
        Intent intent = new Intent(EditUserActivity.this, H5WebViewActivity.class);
        intent.putExtra("hall_master_data", DomainConfig.withApiHost("/h5/notice/avatar"));
        startActivity(intent);
    }


    /**
     * Cases that break fall through to the shared startActivityForResult at the end. Cases that
     * return handle everything themselves, such as dialogs, pickers, openChoice and the title bar.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        Intent intent;
        int intentRequest;
        switch (vId) {
            case R.id.activity_basic_userinfo_ubikv_name:
                intent = new Intent(this, UpdateNickNameActivity.class);
                intent.putExtra("nickName", nickName);
                // Each request code here is matched by a case in onActivityResult that writes the
                // returned value back into the matching field view.
                intentRequest = 9456;
                break;
            case R.id.activity_basic_userinfo_ubikv_sign:
                // A female user without completed real-person verification may not edit the intro.
                // She is offered verification instead, which goes through the camera permission
                // check.
                if (UserSession.getInstance().isFemaleUser() && !UserSession.getInstance().isRealPersonComplete()) {
                    CommonDialog dialog = new CommonDialog(EditUserActivity.this);
                    dialog.setMessage(UserViewUtils.getString4(R.string.verify_limit_signature));
                    dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton(UserViewUtils.getString4(R.string.to_verify), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // 真人认证
                            checkCameraPermission();

                        }
                    });
                    dialog.show();
                    return;
                }
                intent = new Intent(this, IntroduceOneselfActivity.class);
                // defaultIntro stays null until loadUserInfo responds, and equals on null throws.
                // The catch lets the screen still open, with "intro" set and "isSame" missing.
                try {
                    intent.putExtra("intro", intro);
                    intent.putExtra("isSame", defaultIntro.equals(intro));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                intentRequest = 9457;
                break;
            case R.id.activity_basic_userinfo_ubikv_birthday: {
                if (birthdayPicker == null) {
                    // Created lazily once, seeded with the birthday known at the first tap.
                    // Picking the same date only shows a toast; a different date is sent to the
                    // server.
                    birthdayPicker = new BirthdayPicker(this, birthday, (birthday) -> {
                        if (!this.birthday.equals(birthday)) {
                            updateBirthday(birthday);
                        } else {
                            UserViewUtils.showToastRes(R.string.update_none);
                        }
                    });
                }
                // The picker opens only after loadUserInfo has supplied a non-empty birthday.
                if (!TextUtils.isEmpty(birthday)) {
                    birthdayPicker.show();
                }
            }
            return;
            case R.id.activity_basic_userinfo_ubikv_emotion: {
                if (emotionPicker == null) {
                    emotionPicker = new StatePickerDialog(this, (pos, state) -> {
                        updateMarriage(pos, state);
                    });
                }
                // marriageIndex holds the server's 1-based key while the picker is 0-based, hence
                // the -1. With no marriage set (0), this passes -1.
                emotionPicker.selectIndex(marriageIndex - 1);
                return;
            }
            case R.id.activity_basic_userinfo_ubikv_resident:
                intent = new Intent(this, UserInfoChoiceAreaActivity.class);
                intentRequest = 9459;
                break;
            case R.id.activity_basic_userinfo_ubikv_occupation:
                // The arguments are choice type, maximum number of selections, class_id, and the
                // request code handled in onActivityResult. The four tag lists share limit 3 and
                // differ in class_id 0 to 3.
                openChoice(10017, 1, 0, 9464);
                return;
            case R.id.activity_basic_userinfo_ubikv_language:
                openChoice(10011, 2, 0, 9458);
                return;
            case R.id.activity_basic_userinfo_recycler_features:
                openChoice(10013, 3, 0, 9460);
                return;
            case R.id.activity_basic_userinfo_recycler_motion:
                openChoice(10014, 3, 1, 9461);
                return;
            case R.id.activity_basic_userinfo_recycler_food:
                openChoice(10015, 3, 2, 9462);
                return;
            case R.id.activity_basic_userinfo_recycler_music:
                openChoice(10016, 3, 3, 9463);
                return;
            case R.id.titlebar_cancle_btn:
                handleBack();
                return;
            case R.id.titlebar_yes_btn:
                // With no photo edits, nothing is sent and the screen still returns RESULT_OK.
                if (changed) {
                    collectAndSavePhotos();
                } else {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                return;
            case R.id.activity_userinfo_edit_appface_tips:
                openAppfaceH5();
                return;
            case R.id.activity_userinfo_edit_appface:
                // The true flag selects the avatar variant of the dialog. Its pick option uses
                // pickIndex -1 so the cropped image goes to the appface path.
                PickImageDialog dialog = new PickImageDialog(this);
                dialog.init(true, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if(v.getId() == R.id.pick_image) {
                            pickPhoto(-1, true);
                            return;
                        }
                        if (v.getId() == R.id.pick_appface_h5) {
                            openAppfaceH5();
                        }
                    }
                });
                dialog.show();
                return;
            default:
                return;
        }
        startActivityForResult(intent, intentRequest);
    }

    /**
     * addView is the "+" overlay, made visible only on the trailing add slot.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView photoIcon;
        View addView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoIcon = (ImageView) itemView.findViewById(R.id.activity_edit_picture_item_icon);
            addView = itemView.findViewById(R.id.activity_edit_picture_item_add_view);
        }
    }

    /**
     * Shows photos plus one trailing add slot while photos.size() is below maxPhotoCount. Click
     * listeners capture the bound position, so every change that shifts positions must rebind the
     * affected range, or taps would act on stale indices.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        private LayoutInflater inflater;

        PhotoAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            // Views are recycled, so each branch sets both the click listener and addView's
            // visibility explicitly.
            boolean addItem = getItemViewType(position) == 1;
            if (addItem) {
                holder.photoIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add slot's position equals photos.size(), so pickPhoto(position,
                        // false) appends.
                        pickPhoto(position, false);
                    }
                });
                holder.addView.setVisibility(View.VISIBLE);
            } else {
                // Stores the image URL as a tag under the icon's own id, next to the loaded
                // picture.
                holder.photoIcon.setTag(R.id.activity_edit_picture_item_icon, photos.get(position).getImg_url());
                UserViewUtils.loadCenterCropImage(AppContext.getContext(), photos.get(position).getImg_url(), R.drawable.shape_conrners_10_d8d8d8, holder.photoIcon);
                holder.addView.setVisibility(View.GONE);
                holder.photoIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PickImageDialog dialog = new PickImageDialog(EditUserActivity.this);
                        dialog.init(false, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if(v.getId() == R.id.pick_image) {
                                    pickPhoto(position, true);
                                    return;
                                }
                                if(v.getId() == R.id.pick_delete) {
                                    // Both bounds are checked before removing, so the two lists
                                    // are never shortened unevenly.
                                    if (position < photoKeys.size()) {
                                        if (position < photos.size()) {
                                            // When the album was full there was no add slot, and
                                            // deleting brings one back at the new end, hence the
                                            // extra insert. Example: max 5 with 5 photos, delete
                                            // position 2: item removed at 2, add slot inserted at
                                            // 4, then positions 2–4 rebound so their listeners
                                            // capture the new indices.
                                            boolean wasFull = photos.size() == maxPhotoCount;
                                            photoKeys.remove(position);
                                            photos.remove(position);
                                            photoAdapter.notifyItemRemoved(position);
                                            if (wasFull) {
                                                photoAdapter.notifyItemInserted(photos.size());
                                            }
                                            photoAdapter.notifyItemRangeChanged(position, getItemCount() - position);
                                            changed = true;
                                        }
                                    }
                                }
                            }
                        });
                        dialog.show();
                    }
                });

            }
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = inflater.inflate(R.layout.activity_edit_picture_item, parent, false);
            return new PhotoViewHolder(convertView);
        }

        /**
         * Example: max 5 with 3 photos gives 4 items (the last is the add slot); with 5 photos it
         * gives exactly 5 and no add slot.
         */
        @Override
        public int getItemCount() {
            if (photos.size() < maxPhotoCount) {
                return photos.size() + 1;
            }
            return photos.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (isAddItem(position)) {
                //最后一个item设置为+ 号
                return 1;
            } else {
                return 2;
            }
        }

        private boolean isAddItem(int position) {
            //最后一个item设置为+ 号
            return position == photos.size();
        }
    }

    /**
     * Called once from onCreate, and appends to photoKeys without clearing it. The adapter is
     * attached only when this response arrives, so the grid stays empty until then. Only success
     * is overridden here.
     */
    public void loadPhotos() {
        HashMap<String, String> headMap = UserViewUtils.buildUserParams();
        RequestParams params = new RequestParams(headMap);
        HttpApi.sendGet(DomainConfig.withApiHost("/photo/get_photo"), params, new HttpResponseCallback(UserPhotoResponse.class) {

            @Override
            public void onSuccess(HttpBaseResponse result) {
                // Cleared even when result != 1, so a failed result leaves an empty album with the
                // default limit.
                photos.clear();
                if (result.getResult() == 1) {
                    UserPhotoResponse userPhotoResponse = (UserPhotoResponse) result;
                    if (userPhotoResponse.getData() != null) {
                        maxPhotoCount = userPhotoResponse.getData().getMaxCount();
                        if (userPhotoResponse.getData().getPhoto() != null && userPhotoResponse.getData().getPhoto().size() > 0) {
                            photos = userPhotoResponse.getData().getPhoto();
                        }
                    }
                }

                for (int i = 0; i < photos.size(); i++) {
                    photoKeys.add(photos.get(i).getKey());
                }
                if (photoAdapter == null) {
                    photoAdapter = new PhotoAdapter(EditUserActivity.this);
                    picturesView.setAdapter(photoAdapter);
                }
            }
        });
    }

    /**
     * Fills the fields through showUserInfo only when result == 1 and data is present. On a
     * network failure, a toast is shown and the fields keep their layout defaults.
     */
    public void loadUserInfo() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("is_edit", "1");
        RequestParams params = new RequestParams(map);
        HttpApi.sendGet(DomainConfig.withApiHost("/account/userinfo"), params, new HttpResponseCallback(ToUserRoomInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse result) {
                if (result.getResult() == 1) {
                    ToUserRoomInfoResponse response = (ToUserRoomInfoResponse) result;
                    if (response.getData() != null) {
                        showUserInfo(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Used for values coming back from the choice screens. t must be non-null; split on commas
     * makes one Skill per piece, so "a,b" gives two items and "" gives one item with an empty
     * name.
     */
    public void setSkillsFromText(UserInfoRecyclerView recyclerView, String t) {
        String array[] = t.split(",");
        List<Skill> skills = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            Skill skill = new Skill();
            skill.setName(array[i]);
            skills.add(skill);
        }
        recyclerView.setItems(skills);
    }

    /**
     * Null and empty lists both switch the view to its empty state instead of showing an empty
     * list.
     */
    public void setFeatureList(UserInfoRecyclerView recyclerView, List<? extends FeaturesAdapter.FeatureItem> list) {
        if (list == null || list.size() == 0) {
            recyclerView.showEmpty();
        } else {
            recyclerView.setItems(list);
        }
    }

    // 签名
    private String intro;
    private String defaultIntro;
    private String nickName;
    private int marriageIndex;
    private BirthdayPicker birthdayPicker;
    private String birthday;
    private StatePickerDialog emotionPicker;


    /**
     * Also publishes the user to UserSession and seeds StateLists with the current selections.
     * These must be set before any choice screen opens, so that it shows what is already chosen.
     */
    public void showUserInfo(ToUserRoomInfoResponse.ToUserRoom user) {
        UserSession.getInstance().setRoomUser(user);
        user.getRealpersoncomplete();
        String appface = user.getAppface();
        UserViewUtils.loadCenterCropImage(AppContext.getContext(), appface, 0, appfaceImage);
        // The header score is formatted into a localized template string.
        appfaceScoreView.setText(String.format(UserViewUtils.getString4(R.string.appface_score), user.getHeaderScore()));

        nickName = user.getNickname();
        birthday = user.getBirthday();
        nameView.setValueText(nickName);
        if (user.getBirthday() != null && user.getBirthday().length() > 0) {
            birthdayView.setValueText(user.getBirthday());
        }
        intro = UserViewUtils.getUserIntro(user);
        defaultIntro = user.getDefaultIntro();
        introView.setValueText(intro);
        // The marriage key must be numeric text, or Integer.valueOf throws. A missing marriage
        // gives 0, meaning nothing is selected.
        marriageIndex = user.getMarriage() != null ? Integer.valueOf(user.getMarriage().getKey()) : 0;
        StateLists.getInstance().setTags(UserViewUtils.getLiveLocationKeys(user));
        StateLists.getInstance().setNames(UserViewUtils.getSpeakLangKeys(user));
        UserViewUtils.applyRoomTags(user);
        StateLists.getInstance().setLabels(UserViewUtils.getSkillKeys(user));
        StateLists.getInstance().setCities(UserViewUtils.getTradeIds(user));

        setFieldValue(occupationView, UserViewUtils.getTradeName(user));
        setFieldValue(emotionView, UserViewUtils.getMarriageText(user));
        setFieldValue(languageView, UserViewUtils.getSpeakLangText(user));
        setFieldValue(residentView, UserViewUtils.getLiveLocationText(user));

        setFeatureList(featuresView, user.getSkills());

        List<TagResponse.Tags> tags = user.getTag();

        List<TagResponse.ChildTag> sports = new ArrayList<>();
        List<TagResponse.ChildTag> foods = new ArrayList<>();
        List<TagResponse.ChildTag> musics = new ArrayList<>();


        // Sorts child tags into three groups by parent tag id: 1 for sports, 2 for food, 3 for
        // music. Other ids and parents with no children are ignored. Example: parents {id 2: [x]},
        // {id 5: [y]} give foods [x] and empty sports and music.
        if (tags != null) {
            for (TagResponse.Tags tag : tags) {
                List<TagResponse.ChildTag> ctags = tag.getTags();
                if (ctags == null || ctags.size() == 0) {
                    continue;
                }
                int sportTyle = tag.getId();
                switch (sportTyle) {
                    case 1:
                        sports.addAll(ctags);
                        break;
                    case 2:
                        foods.addAll(ctags);
                        break;
                    case 3:
                        musics.addAll(ctags);
                        break;
                }
            }
        }

        setFeatureList(motionView, sports);
        setFeatureList(foodView, foods);
        setFeatureList(musicView, musics);
    }

    public void setFieldValue(UserBasicInfoKVView view, String t) {
        view.setValueText(t);
    }

    public void openChoice(int type, int limitSize, int class_id, int intentRequest) {
        Intent intent = new Intent(EditUserActivity.this, UserInfoChoiceActivity.class);
        intent.putExtra("choiceType", type);
        intent.putExtra("maxChoice", limitSize);
        // class_id travels as a String extra, built by concatenating with an empty string.
        intent.putExtra("class_id", "" + class_id);
        startActivityForResult(intent, intentRequest);
    }

    private UserBasicInfoKVView nameView, birthdayView, introView, emotionView, residentView, languageView, occupationView;

    /**
     * Must run after setContentView. It ends with loadUserInfo, so the field requests start only
     * after every view reference is assigned.
     */
    public void initView() {
        appfaceImage = (ImageView) findViewById(R.id.activity_userinfo_edit_appface);
        appfaceImage.setOnClickListener(this);
        appfaceTipsView = findViewById(R.id.activity_userinfo_edit_appface_tips);
        appfaceTipsView.setOnClickListener(this);
        appfaceScoreView = (TextView) findViewById(R.id.activity_userinfo_edit_appface_score);
        nameView = (UserBasicInfoKVView) findViewById(R.id.activity_basic_userinfo_ubikv_name);
        birthdayView = (UserBasicInfoKVView) findViewById(R.id.activity_basic_userinfo_ubikv_birthday);
        introView = (UserBasicInfoKVView) findViewById(R.id.activity_basic_userinfo_ubikv_sign);
        emotionView = (UserBasicInfoKVView) findViewById(R.id.activity_basic_userinfo_ubikv_emotion);
        residentView = (UserBasicInfoKVView) findViewById(R.id.activity_basic_userinfo_ubikv_resident);
        languageView = (UserBasicInfoKVView) findViewById(R.id.activity_basic_userinfo_ubikv_language);
        occupationView = (UserBasicInfoKVView) findViewById(R.id.activity_basic_userinfo_ubikv_occupation);

        featuresView = (UserInfoRecyclerView) findViewById(R.id.activity_basic_userinfo_recycler_features);
        motionView = (UserInfoRecyclerView) findViewById(R.id.activity_basic_userinfo_recycler_motion);
        foodView = (UserInfoRecyclerView) findViewById(R.id.activity_basic_userinfo_recycler_food);
        musicView = (UserInfoRecyclerView) findViewById(R.id.activity_basic_userinfo_recycler_music);

        nameView.setOnClickListener(this);
        introView.setOnClickListener(this);
        emotionView.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        residentView.setOnClickListener(this);
        languageView.setOnClickListener(this);
        occupationView.setOnClickListener(this);

        featuresView.setOnClickListener(this);
        motionView.setOnClickListener(this);
        foodView.setOnClickListener(this);
        musicView.setOnClickListener(this);

        picturesView = (RecyclerView) findViewById(R.id.activity_userinfo_edit_pictures);
        ((SimpleItemAnimator) picturesView.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        picturesView.setLayoutManager(layoutManager);
        picturesView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childPosition = parent.getChildLayoutPosition(view);
                int childCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                // Rows are the item count divided by the span, rounded up. Example: 6 items in 4
                // columns gives (6 - 1) / 4 + 1 = 2 rows.
                int rowCount = childCount != 0 ? (childCount - 1) / layoutManager.getSpanCount() + 1 : 0;

                // The last row gets dip2px(0) at the bottom and every other row 5dp; every cell
                // gets 5dp on the right. With 6 items in 4 columns, positions 0–3 get 5dp and
                // positions 4 and 5 get the zero value. With a single row, the first-row branch
                // gives it the zero value too.
                outRect.bottom = ((childPosition / layoutManager.getSpanCount() == 0) ? (rowCount <= 1) :
                        (rowCount > 1 && childPosition >= (rowCount - 1) * layoutManager.getSpanCount())) ?
                        ScreenUtil.dip2px(0) : ScreenUtil.dip2px(5);
                outRect.right = ScreenUtil.dip2px(5);
            }
        });
        new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                int swipeFlags = 0;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // The add slot, and any position past the photos, cannot be dragged. Photos in
                    // the grid can move in all four directions, and swipe is always off.
                    if (viewHolder.getAdapterPosition() >= photos.size()) {
                        return makeMovementFlags(0, 0);
                    }
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Refusing moves onto the add slot keeps it last.
                if (toPosition >= photos.size()) {
                    return false;
                }
                // Adjacent swaps rotate the item into place while the others shift by one.
                // Example: from 0 to 2 on [A,B,C] swaps (0,1), then (1,2), giving [B,C,A].
                // photoKeys and photos get the same swaps so they stay aligned.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(photoKeys, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(photoKeys, i, i - 1);
                    }
                }

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(photos, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(photos, i, i - 1);
                    }
                }
                photoAdapter.notifyItemMoved(fromPosition, toPosition);
                // Holds the smallest index any move touched, for the rebind in clearView. It is
                // reset to the dragged position when a drag starts.
                minMovedPosition = Math.min(minMovedPosition, Math.min(fromPosition, toPosition));
                changed = true;
                return true;
            }

            int minMovedPosition;

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {


            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // The scaled-down look marks the held item. On IDLE the view holder is not used,
                // which is why the check comes first.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    minMovedPosition = viewHolder.getAdapterPosition();
                    viewHolder.itemView.setScaleX(0.9f);
                    viewHolder.itemView.setScaleY(0.9f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setScaleX(1);
                viewHolder.itemView.setScaleY(1);
                // Rebinds everything from the lowest moved index to the end, so the click
                // listeners capture the positions left by the drag.
                photoAdapter.notifyItemRangeChanged(minMovedPosition, photoAdapter.getItemCount() - minMovedPosition);
            }
        }).attachToRecyclerView(picturesView);

        ImageView titlebarCancleBtn = (ImageView) findViewById(R.id.titlebar_cancle_btn);
        TextView titlebarYesBtn = (TextView) findViewById(R.id.titlebar_yes_btn);
        titlebarCancleBtn.setOnClickListener(this);
        titlebarYesBtn.setOnClickListener(this);
        loadUserInfo();
    }

    /**
     * The local birthday and its view change only when the server returns result == 1. Otherwise
     * the server's message is shown and the old value stays.
     */
    private void updateBirthday(String birthday) {
        loading();
        HashMap<String, String> headMap = UserViewUtils.buildUserParams();
        headMap.put("birthday", birthday);
        RequestParams params = new RequestParams(headMap);
        HttpApi.sendGet(DomainConfig.withApiHost("/account/update_birthday"), params, new HttpResponseCallback(UpdateNameResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse result) {
                dismissProgressDialog();
                if (result.getResult() == 1) {
                    EditUserActivity.this.birthday = birthday;
                    birthdayView.setValueText(birthday);
                } else {
                    UserViewUtils.showToast(result.getMsg());
                }

            }
        });
    }

    /**
     * pos comes 0-based from the picker and is sent 1-based. Example: pos 0 sends "1", and on
     * success marriageIndex becomes 1.
     */
    private void updateMarriage(int pos, String name) {
        loading();
        HashMap<String, String> headMap = UserViewUtils.buildUserParams();
        headMap.put("marriage", pos + 1 + "");
        RequestParams params = new RequestParams(headMap);
        HttpApi.sendGet(DomainConfig.withApiHost("/account/update_marriage"), params, new HttpResponseCallback(UpdateNameResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse result) {
                dismissProgressDialog();
                if (result.getResult() == 1) {
                    marriageIndex = pos + 1;
                    setFieldValue(emotionView, name);
                } else {
                    UserViewUtils.showToast(result.getMsg());
                }

            }
        });
    }

    /**
     * Set only by photo edits: upload success, delete, and drag. It decides whether leaving
     * prompts to save and whether the confirm button sends the album.
     */
    boolean changed;

    /**
     * Sends the uploaded avatar key. On success the score text switches to the in-progress
     * "scoring" string instead of showing a new number.
     */
    private void uploadAppface(String keys) {
        HashMap<String, String> headMap = UserViewUtils.buildUserParams();
        headMap.put("key", keys);
        RequestParams params = new RequestParams(headMap);
        HttpApi.sendGet(DomainConfig.withApiHost("/photo/uploadAppface"), params, new HttpResponseCallback(UserPhotoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse result) {
                dismissProgressDialog();
                if (result.getResult() == 1) {
                    appfaceScoreView.setText(UserViewUtils.getString4(R.string.appface_scoring));
                    UserViewUtils.showToastRes(R.string.appface_update_success);
                } else {
                    UserViewUtils.showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Shows the cropped local file at once, then uploads it. The upload callbacks in onCreate swap
     * in the URL, or undo the placeholder on failure.
     */
    private void handleCrop(String path) {
        LogUtil.getInstance().debug("handleCrop:" + replacePhoto + "," + pickIndex + "," + path);
        if (pickIndex == -1) {
            Log.d("测试上传", "设置本地头像：" + path);
            UserViewUtils.loadCenterCropImage(AppContext.getContext(), path, 0, appfaceImage);
        } else {
            if (replacePhoto) {
                photos.get(pickIndex).setImg_url(path);
                photoAdapter.notifyItemChanged(pickIndex);
            } else {
                // Appending into the last free slot turns the add slot into a photo, so the total
                // stays maxPhotoCount. Example: max 5 with 4 photos, pick at 4: remove 4, then
                // insert 4, leaves 5 items.
                if (pickIndex == maxPhotoCount - 1) {
                    photoAdapter.notifyItemRemoved(pickIndex);
                }
                UserPhotoResponse.UserPhoto photo = new UserPhotoResponse.UserPhoto();
                photo.setImg_url(path);
                photos.add(photo);
                // For a non-final slot the add slot moves down one. Example: max 5 with 2 photos,
                // pick at 2: insert at 2 makes 4 items, and positions 2–3 are rebound.
                photoAdapter.notifyItemInserted(pickIndex);
                photoAdapter.notifyItemRangeChanged(pickIndex, photoAdapter.getItemCount() - pickIndex);
            }
        }
        Log.d("测试上传", "开始上传：" + path);
        photoUploader.uploadFile(path);
        loading();
    }

    private void selectGallery() {
        // Only the first selected image is used, when the result returns under
        // PictureConfig.CHOOSE_REQUEST.
        PickerLauncher.pickSingleImage(this, null);
    }

    /**
     * Request 191 brings the cropped file's path back to onActivityResult, which passes it to
     * handleCrop.
     */
    public void startClipActivity(String path) {
        Intent intent = new Intent(this, PhotoClipActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 191);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("测试上传", "onActivityResult：" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a cancelled crop leaves the grid and the lists
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList.size() > 0) {
                        startClipActivity(selectList.get(0).getPath());
                    }
                    break;
                case 191:
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        handleCrop(path);
                    }
                    break;
                case 9457: {
                    if (data == null) {
                        return;
                    }
                    String intro = data.getStringExtra("intro");
                    EditUserActivity.this.intro = intro;
                    setFieldValue(introView, intro);
                    break;
                }
                // This case and the choice cases read extras from data without a null check, so
                // they rely on the child returning an Intent along with RESULT_OK.
                case 9456: {
                    final String nickName = data.getStringExtra("nickName");
                    EditUserActivity.this.nickName = nickName;
                    setFieldValue(nameView, nickName);
                    break;
                }
                // Choice results only update the text shown here; this activity sends no request
                // for them.
                case 9458: {
                    String choiceValue = data.getStringExtra("choiceValue");
                    setFieldValue(languageView, choiceValue);
                    break;
                }
                case 9459: {
                    String choiceValue = data.getStringExtra("choiceValue");
                    setFieldValue(residentView, choiceValue);
                    break;
                }
                // The tag lists come back as comma-separated names and are rebuilt with
                // setSkillsFromText.
                case 9460: {
                    String choiceValue = data.getStringExtra("choiceValue");
                    setSkillsFromText(featuresView, choiceValue);
                    break;
                }
                case 9461: {
                    String choiceValue = data.getStringExtra("choiceValue");
                    setSkillsFromText(motionView, choiceValue);
                    break;
                }
                case 9462: {
                    String choiceValue = data.getStringExtra("choiceValue");
                    setSkillsFromText(foodView, choiceValue);
                    break;
                }
                case 9463: {
                    String choiceValue = data.getStringExtra("choiceValue");
                    setSkillsFromText(musicView, choiceValue);
                    break;
                }
                case 9464: {
                    String choiceValue = data.getStringExtra("choiceValue");
                    setFieldValue(occupationView, choiceValue);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for camera, microphone and storage under request code 100. Once granted, and if the
     * entry check passes, it opens the verification recording screen. When denied, it shows the
     * settings dialog and falls back to a toast if that dialog throws.
     */
    private void checkCameraPermission() {
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                if (!Navigator.checkRoomEntry(6)) {
                    return;
                }
                Intent intent = new Intent(EditUserActivity.this, AppfaceAuthRecordActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                try {
                    AndPermission.defaultSettingDialog(EditUserActivity.this, requestCode).show();
                } catch (Exception e) {
                    UserViewUtils.showToastRes(R.string.permission_open_by_hand);
                }
            }
        }).checkPermission(this, 100, "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

}
