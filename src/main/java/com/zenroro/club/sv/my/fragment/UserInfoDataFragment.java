/*
 * Shows another user's profile details on a tab of a header view pager. The room data arrives
 * either as a serializable argument read in onViewCreated or later through setUserRoom, and both
 * paths go through refreshData. Key-value rows and tag lists are hidden when their value is empty.
 * Tags are split by group id into three hobby lists, and impressions come from the room's realtime
 * strings. Views are only ever hidden, so anything hidden for one room stays hidden if another
 * room is set later. The gift grid is filled with four empty GiftModel entries.
 */
package com.zenroro.club.sv.my.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPagerFragment;
import com.zenroro.club.sv.bean.GiftModel;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.bean.http.my.TagResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.my.adapter.FeaturesAdapter;
import com.zenroro.club.sv.my.adapter.UserGiftAdapter;
import com.zenroro.club.sv.my.view.MediumTextView;
import com.zenroro.club.sv.my.view.UserInfoKVView;
import com.zenroro.club.sv.my.view.UserInfoRecyclerView;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料
 */
public class UserInfoDataFragment extends HeaderViewPagerFragment {

    /**
     * Null until a room comes from the arguments or from setUserRoom; refreshData does nothing
     * while it is null.
     */
    private ToUserRoomInfoResponse.ToUserRoom userRoom;

    private UserInfoKVView idView,signView, emotionView, languageView,occupationView,residentView;
    private MediumTextView impressionText;
    private UserInfoRecyclerView featuresRecycler, motionRecycler, foodRecycler, musicRecycler,impressionRecycler;

    private UserGiftAdapter giftAdapter;
    private RecyclerView giftRecycler;
    private View giftMoreView;
    private List<GiftModel> giftList;

    private View scrollView;

    private TextView hobbyText;

    /**
     * The room is put into the arguments only when it is non-null, so onViewCreated may read back
     * null.
     */
    public static UserInfoDataFragment newInstance(String toUid, ToUserRoomInfoResponse.ToUserRoom userRoom) {
        Bundle args = new Bundle();
        UserInfoDataFragment fragment = new UserInfoDataFragment();
        args.putString("toUid", toUid);
        if (userRoom != null) {
            args.putSerializable("toUserInfo", userRoom);
        }
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * A null or empty list hides the view; a non-empty one sets the items but does not make a
     * hidden view visible again.
     */
    private void fillRecycler(UserInfoRecyclerView recyclerView, List<? extends FeaturesAdapter.FeatureItem> features) {
        if (features == null || features.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setItems(features);
        }
    }

    private void bindHobbyViews(View view) {
        hobbyText=(TextView)view.findViewById(R.id.fragment_userinfo_data_tv_hobby);
        featuresRecycler = (UserInfoRecyclerView) view.findViewById(R.id.fragment_userinfo_data_recycler_features);
        motionRecycler = (UserInfoRecyclerView) view.findViewById(R.id.fragment_userinfo_data_recycler_hobby_motion);
        foodRecycler = (UserInfoRecyclerView) view.findViewById(R.id.fragment_userinfo_data_recycler_hobby_food);
        musicRecycler = (UserInfoRecyclerView) view.findViewById(R.id.fragment_userinfo_data_recycler_hobby_music);
        impressionRecycler = (UserInfoRecyclerView) view.findViewById(R.id.fragment_userinfo_data_recycler_impression);
    }

    /**
     * Each row gets its text or is hidden when the value is null or empty; the views must already
     * be bound by bindViews.
     */
    private void refreshData() {
        if (userRoom == null) return;
        fillKvView(signView,userRoom.getIntro());
        // The uid is joined with "", so the ID row never gets a null value.
        fillKvView(idView, userRoom.getUid() + "");
        fillKvView(occupationView,userRoom.getTrade() == null ? null : UserViewUtils.getTradeName(userRoom));
        fillKvView(emotionView, userRoom.getMarriage() == null ? null : UserViewUtils.getMarriageText(userRoom));
        fillKvView(occupationView,UserViewUtils.getTradeName(userRoom));
        // A null or empty spoken-language list gives null, which hides the row.
        fillKvView(languageView,userRoom.getSpeak_lang() == null || userRoom.getSpeak_lang().size() == 0 ? null : UserViewUtils.getSpeakLangText(userRoom));
        fillKvView(residentView,userRoom.getLive_location() != null ? UserViewUtils.getLiveLocationText(userRoom) : null);

        fillRecycler(featuresRecycler, userRoom.getSkills());
        List<TagResponse.Tags> tags = userRoom.getTag();
        List<TagResponse.ChildTag> motion = new ArrayList<>();
        List<TagResponse.ChildTag> food = new ArrayList<>();
        List<TagResponse.ChildTag> music = new ArrayList<>();
        if (tags != null) {
            for (TagResponse.Tags tagsJson : tags) {
                List<TagResponse.ChildTag> tagsList = tagsJson.getTags();
                if (tagsList == null || tagsList.size() == 0) continue;
                // Group id 1 goes to motion, 2 to food, 3 to music, and other ids are dropped;
                // groups that share an id are merged. For example, groups {1:[a,b]}, {3:[c]},
                // {5:[d]} give motion [a,b], music [c], an empty food list that gets hidden, and d
                // is not shown.
                switch (tagsJson.getId()) {
                    case 1:
                        motion.addAll(tagsList);
                        break;
                    case 2:
                        food.addAll(tagsList);
                        break;
                    case 3:
                        music.addAll(tagsList);
                        break;
                }
            }
        }

        List<ToUserRoomInfoResponse.UserImpression> impressionList=new ArrayList<>();
        // Each realtime string is wrapped as an impression; when there are none, the impression
        // heading is hidden and fillRecycler hides the list.
        if(userRoom.getRealtime()!=null&&userRoom.getRealtime().size()>0){
            for(String str:userRoom.getRealtime()){
                impressionList.add(new ToUserRoomInfoResponse.UserImpression(str));
            }
        }else{
            impressionText.setVisibility(View.GONE);
        }
        fillRecycler(motionRecycler, motion);
        fillRecycler(foodRecycler, food);
        fillRecycler(musicRecycler, music);
        fillRecycler(impressionRecycler, impressionList);

        // The hobby heading is hidden only when all three hobby lists are hidden.
        if(foodRecycler.getVisibility()==View.GONE&&motionRecycler.getVisibility()==View.GONE&&musicRecycler.getVisibility()==View.GONE){
            hobbyText.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the room and redraws at once, so it must only be called after onViewCreated has bound
     * the views.
     */
    public void setUserRoom(ToUserRoomInfoResponse.ToUserRoom room) {
        this.userRoom = room;
        refreshData();

    }

    private void bindViews(View view) {
        this.scrollView = view.findViewById(R.id.userinfo_scrollview);

       idView=view.findViewById(R.id.fragment_userinfo_data_tv_id);
        signView = (UserInfoKVView) view.findViewById(R.id.fragment_userinfo_data_tv_sign);
        emotionView = (UserInfoKVView) view.findViewById(R.id.fragment_userinfo_data_tv_emotion);
        languageView = (UserInfoKVView) view.findViewById(R.id.fragment_userinfo_data_tv_language);
        residentView = (UserInfoKVView) view.findViewById(R.id.fragment_userinfo_data_tv_resident);
        occupationView = (UserInfoKVView) view.findViewById(R.id.fragment_userinfo_data_tv_occupation);
        impressionText = (MediumTextView) view.findViewById(R.id.fragment_userinfo_data_tv_impression);

        giftMoreView = view.findViewById(R.id.fragment_userinfo_data_giftlist_more);
        giftRecycler = (RecyclerView) view.findViewById(R.id.fragment_userinfo_data_gift_rv);

        // The more button only shows a toast.
        giftMoreView.setOnClickListener((v) -> {
          UserViewUtils.showToast( "跳转成就详情");
        });

        giftList = new ArrayList<GiftModel>();
        giftAdapter = new UserGiftAdapter(giftList);
        // Four columns, so the four placeholder models below fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        giftRecycler.setLayoutManager(gridLayoutManager);
        giftRecycler.setAdapter(giftAdapter);
        GiftModel m1 = new GiftModel();
        GiftModel m2 = new GiftModel();
        GiftModel m3 = new GiftModel();
        GiftModel m4 = new GiftModel();

        giftList.add(m1);
        giftList.add(m2);
        giftList.add(m3);
        giftList.add(m4);
        giftAdapter.notifyDataSetChanged();

        bindHobbyViews(view);

    }

    /**
     * TextUtils.isEmpty already treats null as empty, so a null or "" value hides the row.
     */
    public void fillKvView(UserInfoKVView kvView, String value) {
        if (value != null && !TextUtils.isEmpty(value)) {
            kvView.setValueStr(value);
        } else {
            kvView.setVisibility(View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userinfo_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WeakReference<Activity> wrf = new WeakReference<Activity>(getActivity());
        getArguments().getString("toUid");
        // The room may be absent from the arguments; refreshData then does nothing until
        // setUserRoom supplies one.
        userRoom = (ToUserRoomInfoResponse.ToUserRoom) getArguments().getSerializable("toUserInfo");
        bindViews(view);
        refreshData();
    }


}
