/*
 * Shows a recommended user as a card and lets the viewer start a video call with them. Each
 * constructor inflates the layout into this view and caches its child views. setMsgCardData then
 * fills the avatar, nickname, gender and level badges and one skill tag from a
 * DynamicRecommendResponse item, and keeps that item for the video chat button to read when it
 * places the call. setIvSelected toggles the selection marker, which starts unselected.
 */
package com.zenroro.club.sv.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.view.TagTextView;
import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

/**
 * Every constructor ends in initView, so the child view fields are set however the view is
 * created, including inflation from XML.
 */
public class MsgPublishRecommendView extends LinearLayout{
	private ImageView appfaceImage;
	private TextView nicknameView;
	private TextView positionView;
	TextView videoChatView;
	ImageView selectedView;
	private TextView ageView, levelView;
	private ViewGroup showLayout;
	private SimpleDraweeView[] showImages = new SimpleDraweeView[4];
	private ViewGroup[] showLayouts = new ViewGroup[4];
	private ImageView[] startImages = new ImageView[4];
	private TextView introView;
	LinearLayout interestGroup;
	TagTextView tagView;
	/**
	 * Item last passed to setMsgCardData; it stays null until then, and while it is null the video
	 * chat button does nothing.
	 */
	DynamicRecommendResponse.DynamicRecommendItem recommendItem;
	public MsgPublishRecommendView(Context context) {
		super(context);
		initView(context);
	}

	public MsgPublishRecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MsgPublishRecommendView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	private void initView(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attachToRoot true adds the layout's children to this LinearLayout, so the
		// returned view is this view and every lookup below searches it.
		View view = inflater.inflate(R.layout.layout_msg_recommend, this, true);
		appfaceImage = (ImageView) view.findViewById(R.id.msg_list_top_card_appface);
		videoChatView = (TextView) view.findViewById(R.id.tv_video_chat);
		nicknameView = (TextView) view.findViewById(R.id.msg_list_top_card_nickname);
		ageView = (TextView) view.findViewById(R.id.msg_list_top_card_age);
		levelView = (TextView) view.findViewById(R.id.msg_list_top_card_level);

		positionView = (TextView) view.findViewById(R.id.msg_list_top_card_position);
		selectedView = (ImageView) view.findViewById(R.id.iv_seleced);
		tagView = (TagTextView) view.findViewById(R.id.tag_view);
		// Must come after selectedView is looked up, since setIvSelected dereferences it; this
		// makes every new card start unselected.
		setIvSelected(false);
		interestGroup = (LinearLayout) view.findViewById(R.id.interest_group);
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
		videoChatView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The item is read when the button is tapped, not when the listener is created, so
				// the call always goes to the user bound last.
				if(recommendItem != null){

					Analytics.onEvent("analy_chart_video", UserLoginInfo.getInstance().getSex() + "_track_recommend");
					// The numeric uid becomes a string by concatenation, and the call type is
					// always video.
					SessionHelper.startCall(getContext(), recommendItem.getUid() + "", null, recommendItem.getNickname(), CallType.VIDEO);
				}
			}
		});
	}

	public void setIvSelected(boolean isSelect){
		selectedView.setSelected(isSelect);
	}

	public void setMsgCardData(DynamicRecommendResponse.DynamicRecommendItem item){
		// A null item is ignored, and the card keeps whatever it showed before.
		if(item == null){
			return;
		}
		recommendItem = item;
		ImageLoader.loadImageDefault(appfaceImage.getContext(), appfaceImage, item.getAppface());
		nicknameView.setText(item.getNickname());
		// If sex, age or level is not a decimal integer, parsing throws here. The exception is caught
		// and logged, so the affected badge keeps its earlier state while the rest of the card still
		// fills in.
		try {
			UserViewUtils.setGenderBadge(ageView, Integer.parseInt(item.getSex() + ""), Integer.parseInt(item.getAge()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			UserViewUtils.setLevelBadge(levelView, Integer.parseInt(item.getSex()), Integer.parseInt(item.getLevel()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The intro is always hidden and the tag cleared before refilling, so a reused card does
		// not keep the previous user's skill.
		introView.setVisibility(View.GONE);
		tagView.setText("");
		if (recommendItem.getSkill() != null && recommendItem.getSkill().size() != 0) {
			interestGroup.setVisibility(View.VISIBLE);
			int position = 0;
			// only the first skill is shown
			for (Skill skill : recommendItem.getSkill()) {
				if (position >= 1) {
					break;
				}
				tagView.setText(skill.getGirl_name());
				position++;
			}
		} else {
			// INVISIBLE rather than GONE keeps the group's space reserved in the layout when the
			// user has no skills.
			interestGroup.setVisibility(View.INVISIBLE);
		}

	}
}
