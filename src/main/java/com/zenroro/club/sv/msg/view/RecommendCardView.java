/*
 * Renders one recommended user as a card with an avatar, a nickname, a gender and age badge, and
 * up to four preview tiles from the user's feed. initView inflates the layout once and caches
 * every child view. setMsgCardData then fills those views from a DynamicRecommendResponse item and
 * stores the item, which the video-chat button reads when clicked. Tapping a tile opens a picture
 * post or plays a video, and tapping elsewhere on the card opens the user's profile.
 */
package com.zenroro.club.sv.msg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

import java.util.List;

public class RecommendCardView extends LinearLayout {
    private ImageView avatarView;
    private TextView nicknameView,ageView,levelView,positionView,featureView,introView,featureKeyView;
    private ViewGroup showLayout;
    /**
     * The three arrays run in parallel: index n holds the container, the image and the play icon
     * of preview slot n, across four slots.
     */
    private ViewGroup[] showLayouts= new ViewGroup[4];
    private SimpleDraweeView[] showImages=new SimpleDraweeView[4];
    private ImageView[] startShowIcons=new ImageView[4];

    TextView videoChatView;
    View interestGroupView;
    /**
     * Stays null until setMsgCardData gets a non-null item; the video-chat click checks it, so a
     * press before binding does nothing.
     */
    DynamicRecommendResponse.DynamicRecommendItem item;
    private Context context;

    public RecommendCardView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendCardView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public RecommendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // returned view is this card itself.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_recommend, this,true);
        avatarView=(ImageView)view.findViewById(R.id.msg_list_top_card_appface);

        videoChatView=view.findViewById(R.id.tv_video_chat);

        nicknameView=(TextView)view.findViewById(R.id.msg_list_top_card_nickname);
        ageView=(TextView)view.findViewById(R.id.msg_list_top_card_age);
        levelView=(TextView)view.findViewById(R.id.msg_list_top_card_level);
        positionView=(TextView)view.findViewById(R.id.msg_list_top_card_position);
        featureView=(TextView)view.findViewById(R.id.msg_list_top_card_feature);
        featureKeyView = (TextView)view.findViewById(R.id.msg_list_top_card_tv_feature_key);
        interestGroupView = view.findViewById(R.id.interest_group);

        introView = (TextView)view.findViewById(R.id.tv_user_intro);

        showLayout=(ViewGroup)view.findViewById(R.id.msg_list_top_card_show_layout);
        showLayouts[0]=(ViewGroup)view.findViewById(R.id.msg_list_top_card_show_layout1);
        showLayouts[1]=(ViewGroup)view.findViewById(R.id.msg_list_top_card_show_layout2);
        showLayouts[2]=(ViewGroup)view.findViewById(R.id.msg_list_top_card_show_layout3);
        showLayouts[3]=(ViewGroup)view.findViewById(R.id.msg_list_top_card_show_layout4);

        showImages[0]= (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show1);
        showImages[1]= (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show2);
        showImages[2]= (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show3);
        showImages[3]= (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show4);

        startShowIcons[0]= (ImageView) view.findViewById(R.id.msg_list_top_card_start_show1);
        startShowIcons[1]= (ImageView) view.findViewById(R.id.msg_list_top_card_start_show2);
        startShowIcons[2]= (ImageView) view.findViewById(R.id.msg_list_top_card_start_show3);
        startShowIcons[3]= (ImageView) view.findViewById(R.id.msg_list_top_card_start_show4);

        videoChatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item!=null) {
                    // The event label joins the logged-in user's sex value with
                    // "_track_recommend".
                    Analytics.trackEvent("analy_chart_video", UserLoginInfo.getInstance().getSex()+"_track_recommend");
                    // Opens a one-to-one chat with the card's user, passing the numeric uid as a
                    // string.
                    SessionHelper.startP2pChat(getContext(), item.getUid() + "", null, item.getNickname());
                }
            }
        });
    }


    public void setMsgCardData(final DynamicRecommendResponse.DynamicRecommendItem item){
        // A null item is ignored, so the card keeps whatever it showed before.
        if(item==null){
            return;
        }
        this.item=item;

        ImageLoader.loadCircleImage(avatarView,item.getAppface());
        nicknameView.setText(item.getNickname());
        // Sex and age arrive as strings; Integer.parseInt throws NumberFormatException if either
        // is not a plain integer.
        UserViewUtils.setGenderBadge(ageView,Integer.parseInt(item.getSex()),Integer.parseInt(item.getAge()));

        // The intro text and the interest group are hidden on every bind, whatever the item holds.
        introView.setVisibility(View.GONE);
        interestGroupView.setVisibility(View.GONE);

        List<Dynamic> feed=item.getFeed();
        if(feed!=null && feed.size()>0){
            showLayout.setVisibility(View.VISIBLE);
            int pos=0;
            int size=feed.size();
            // The loop walks all four slots so that slots filled by an earlier, longer feed get
            // hidden. With a feed of 2, slots 0 and 1 are filled and slots 2 and 3 are set to
            // GONE. Entries past the fourth are never shown.
            for (; pos < showImages.length; pos++) {
                if(pos<size){
                    showLayouts[pos].setVisibility(View.VISIBLE);
                    final Dynamic dynamic=feed.get(pos);
                    // Posts without their own uid take the card user's uid before they can reach
                    // the detail screen.
                    if(TextUtils.isEmpty(dynamic.getUid())) {
                        dynamic.setUid(item.getUid() + "");
                    }
                    // Only the first image of each post is loaded, so getImgs() must hold at least
                    // one entry.
                    ImageLoader.loadDefaultImage(showImages[pos],dynamic.getImgs().get(0).getUrl2());
                    final String type=dynamic.getType();
                    // INVISIBLE rather than GONE keeps the icon's space in the slot for non-video
                    // posts; type must not be null, because equals is called on it.
                    startShowIcons[pos].setVisibility(type.equals("video") ? View.VISIBLE : View.INVISIBLE);
                    showLayouts[pos].setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only "pic" and "video" react; for any other type the tile tap does
                            // nothing.
                            if (type.equals("pic")) {
                                com.zenroro.club.sv.ui.Navigator.openDynamicDetail(0,dynamic,0);
                            } else if (type.equals("video")) {
                                PickerLauncher.playVideo(context, dynamic.getVideo().getUrl());
                            }
                        }
                    });
                }else {
                    showLayouts[pos].setVisibility(View.GONE);
                }
            }
        }else{
            showLayout.setVisibility(View.GONE);
        }

        // The card-wide listener is replaced on every bind and captures the item passed in here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startUserInfo(context, item.getUid(), item.getAppface());
            }
        });
    }
}
