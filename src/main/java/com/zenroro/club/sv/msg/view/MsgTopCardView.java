/*
 * Binds a user's card in the message list: avatar, nickname, gender and level badges, location, a
 * verification badge, either the intro or the skill list, and up to four thumbnails of the user's
 * posts. initView inflates the layout into this view and caches the children in fields and in
 * fixed four-slot arrays, which setMsgCardData fills on each call. Click listeners set during
 * binding either open a post's detail or play its video, and a tap elsewhere on the card opens the
 * user's profile. setMsgCardData expects a non-null data object.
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
import com.zenroro.club.sv.bean.http.MsgCardResponse;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.RandomUtils;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class MsgTopCardView extends LinearLayout{
	private ImageView appfaceImage;
	private TextView nicknameView;
	private TextView positionView;
	private TextView featureView;
	private TextView featureKeyView;
	private View superiorView;
	private ImageView iconView;
	private TextView contentView;
	private TextView ageView, levelView;
	private ViewGroup showLayout;
	private SimpleDraweeView[] showImages = new SimpleDraweeView[4];
	private ViewGroup[] showLayouts = new ViewGroup[4];
	private ImageView[] startImages = new ImageView[4];
	private TextView introView;
	/**
	 * Kept from the constructor so the click handlers have a context for navigation and video
	 * playback.
	 */
	private Context context;
	View interestGroup;
	public MsgTopCardView(Context context) {
		super(context);
		initView(context);
	}

	public MsgTopCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MsgTopCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	private void initView(Context context){
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.msg_list_top_card_layout,this,true);
		appfaceImage = (ImageView) view.findViewById(R.id.msg_list_top_card_appface);
		nicknameView = (TextView) view.findViewById(R.id.msg_list_top_card_nickname);
		ageView = (TextView) view.findViewById(R.id.msg_list_top_card_age);
		levelView = (TextView) view.findViewById(R.id.msg_list_top_card_level);
		// These three are looked up on this view rather than on view, which gives the same result
		// because the layout was attached to this.
		superiorView = findViewById(R.id.msg_list_top_card_superior);
		contentView = findViewById(R.id.tv_content);
		iconView = findViewById(R.id.iv_icon);
		positionView = (TextView) view.findViewById(R.id.msg_list_top_card_position);
		featureView = (TextView) view.findViewById(R.id.msg_list_top_card_feature);
		featureKeyView = (TextView) view.findViewById(R.id.msg_list_top_card_tv_feature_key);
		interestGroup = view.findViewById(R.id.interest_group);
		introView = (TextView) view.findViewById(R.id.tv_user_intro);
		showLayout = (ViewGroup) view.findViewById(R.id.msg_list_top_card_show_layout);
		showLayouts[0] = (ViewGroup) view.findViewById(R.id.msg_list_top_card_show_layout1);
		showLayouts[1] = (ViewGroup) view.findViewById(R.id.msg_list_top_card_show_layout2);
		showLayouts[2] = (ViewGroup) view.findViewById(R.id.msg_list_top_card_show_layout3);
		showLayouts[3] = (ViewGroup) view.findViewById(R.id.msg_list_top_card_show_layout4);
		showImages[0] = (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show1);
		showImages[1] = (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show2);
		showImages[2] = (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show3);
		showImages[3] = (SimpleDraweeView) view.findViewById(R.id.msg_list_top_card_show4);
		startImages[0] = (ImageView) view.findViewById(R.id.msg_list_top_card_start_show1);
		startImages[1] = (ImageView) view.findViewById(R.id.msg_list_top_card_start_show2);
		startImages[2] = (ImageView) view.findViewById(R.id.msg_list_top_card_start_show3);
		startImages[3] = (ImageView) view.findViewById(R.id.msg_list_top_card_start_show4);
	}
	
	public void setMsgCardData(final int uid, MsgCardResponse.MsgCardData data){
		ImageLoader.loadImageDefault(appfaceImage.getContext(), appfaceImage, data.getAppface());
		nicknameView.setText(data.getNickname());
		UserViewUtils.setGenderBadge(ageView, data.getSex(), data.getAge());
		UserViewUtils.setLevelBadge(levelView, data.getSex(), data.getLevel());
		positionView.setText(data.getLocation());
		List<String> skills = data.getSkill();
		StringBuilder stringBuilder = new StringBuilder();
		List<Integer> index = new ArrayList<>();
		// Verification badge: for sex 2, level 1 shows the superior badge and level 2 the goddess
		// badge; for any other sex, only level 1 shows a badge. Every other case hides the badge,
		// so a reused card does not keep an old one.
		if(data.getSex() == 2) {
			if(data.getVerifyLevel() == 1) {
				superiorView.setVisibility(VISIBLE);
				contentView.setBackgroundResource(R.drawable.shape_youzhi_bg);
				contentView.setText(UserViewUtils.getString4(R.string.verify_superior_girl));
				iconView.setBackgroundResource(R.drawable.icon_user_youzhi);
			}else if(data.getVerifyLevel() == 2) {
				superiorView.setVisibility(VISIBLE);
				contentView.setText(UserViewUtils.getString4(R.string.verify_goddess));
				contentView.setBackgroundResource(R.drawable.shape_nvshen_bg);
				iconView.setBackgroundResource(R.drawable.icon_user_nvshen);
			}else {
				superiorView.setVisibility(GONE);
			}
		}else {
			if(data.getVerifyLevel() == 1) {
				superiorView.setVisibility(VISIBLE);
				contentView.setText(UserViewUtils.getString4(R.string.verify_boy));
				contentView.setBackgroundResource(R.drawable.shape_daren_bg);
				iconView.setBackgroundResource(R.drawable.icon_user_daren);
			}else {
				superiorView.setVisibility(GONE);
			}
		}
		// index lists the kinds of text available: 1 for a non-empty intro and 2 for a non-empty
		// skill list.
		if(!TextUtils.isEmpty(data.getIntro())) {
			index.add(1);
		}
		if(skills != null && skills.size() > 0) {
			index.add(2);
		}
		// randomly show either the intro (1) or the skill list (2)
		if(index.size() <= 0) {
			introView.setVisibility(GONE);
			interestGroup.setVisibility(GONE);
		}else {
			// RandomUtils picks one entry of index, so when both kinds exist ([1, 2]) the same
			// user can show the intro on one bind and the skills on another.
			int random = RandomUtils.randomInt(index.size());
			if(index.get(random) == 1) {
				introView.setVisibility(VISIBLE);
				interestGroup.setVisibility(GONE);
				introView.setText(data.getIntro() + "");
			}else {
				introView.setVisibility(GONE);
				interestGroup.setVisibility(VISIBLE);
				// skills is non-null here, because 2 is only added for a non-empty list.
				for(String skill : skills) {
					stringBuilder.append(skill);
					stringBuilder.append("、");
				}
				String featureStr = stringBuilder.toString();
				// Each skill is followed by the '、' separator, and dropping the last character
				// removes the trailing one, so [a, b] becomes "a、b".
				if(featureStr.length() > 0) {
					featureStr = featureStr.substring(0, featureStr.length() - 1);
				}
				featureView.setText(featureStr);
			}
		}
		List<Dynamic> dynamics = data.getDynamic();
		if(dynamics != null && dynamics.size() > 0){
			showLayout.setVisibility(View.VISIBLE);
			int size = dynamics .size();
			// Slots beyond the number of posts are hidden: with 6 posts only the first 4 show, and
			// with 2 posts slots 3 and 4 become GONE.
			for(int i = 0 ;i<showImages.length; i++){
				if(i < size){
					showLayouts[i].setVisibility(View.VISIBLE);
					final Dynamic d = dynamics.get(i);
					// A post without its own uid is given the card's uid so the detail screen has
					// an owner; this changes the Dynamic object held in data.
					if(TextUtils.isEmpty(d.getUid())){
						d.setUid(uid+"");
					}
					// Each shown post must have at least one image and a non-null type, and the
					// thumbnail is taken from the first image.
					showImages[i].setImageURI(d.getImgs().get(0).getUrl2());
					final String type = d.getType();
					startImages[i].setVisibility(type.equals("video")?View.VISIBLE:View.INVISIBLE);
					// The listener is replaced on every bind and captures this post and its type;
					// tapping a post whose type is neither pic nor video does nothing.
					showLayouts[i].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(type.equals("pic")){
								Navigator.openDynamicDetail(0, d, 0);
							}else if(type.equals("video")){
								PickerLauncher.playVideo(context, d.getVideo().getUrl());
							}
						}
					});
				}else{
					showLayouts[i].setVisibility(View.GONE);
				}
			}
		}else{
			showLayout.setVisibility(View.GONE);
		}
		// Replaces any earlier card listener, so a tap outside the thumbnails opens the profile
		// for the uid from the latest bind.
		setOnClickListener(v -> Navigator.startUserInfo(context, uid, data.getAppface()));
	}
}
