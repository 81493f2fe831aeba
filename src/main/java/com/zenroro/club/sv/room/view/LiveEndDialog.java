/*
 * Shows end-of-broadcast figures (duration, beans, score, view count, fans) in a full-height
 * dialog that callers fill through chainable setters. Each of the two buttons dismisses the dialog
 * and then closes the live room through the controller, so setLiveController must be called before
 * showing the dialog. The fans button also opens the contact list before the room is closed.
 */
package com.zenroro.club.sv.room.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.msg.activity.ContactListActivity;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

/**
 * 直播结束数据展示视图
 */
public class LiveEndDialog extends Dialog implements View.OnClickListener {
	
	private Context context;
	private TextView timeView;
	private TextView beanView;
	private TextView scoreView;
	private TextView viewCountView;
	private TextView fansView;
	private LiveRoomView liveController;
	
	public LiveEndDialog(Context context) {
		super(context, R.style.FlowerDialogStyleBottom);
		this.context = context;
		init();
	}
	
	private void init() {
		Window window = getWindow();
		// The text views are looked up only when a window exists. Without one they stay null, and
		// every setter below would throw.
		if (window != null) {
			window.setContentView(R.layout.dialog_showlive_end);

			WindowManager.LayoutParams params = window.getAttributes();
			params.width = (int) CachedSizes.cachedRatio;
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
			
			timeView = (TextView) findViewById(R.id.room_end_live_time);
			beanView = (TextView) findViewById(R.id.room_end_live_bean);
			scoreView = (TextView) findViewById(R.id.room_end_live_score);
			fansView = (TextView) findViewById(R.id.room_end_live_fans);
			viewCountView = (TextView) findViewById(R.id.room_end_live_view);
			
			findViewById(R.id.room_end_live_back).setOnClickListener(this);
			findViewById(R.id.room_end_live_to_fans_page).setOnClickListener(this);
		}
	}
	
	/**
	 * Each setter returns this, so calls can be chained, e.g. setBean(a).setFans(b).setScore(c).
	 */
	public LiveEndDialog setBean(CharSequence value) {
		beanView.setText(value);
		return this;
	}
	
	public LiveEndDialog setFans(CharSequence value) {
		fansView.setText(value);
		return this;
	}
	
	public LiveEndDialog setLiveTime(CharSequence value) {
		// The value is appended after a localized prefix, so callers pass only the duration
		// itself.
		timeView.setText(UserViewUtils.getString4(R.string.this_live_time) + value);
		return this;
	}
	
	public void setLiveController(LiveRoomView controller) {
		this.liveController = controller;
	}

	public LiveEndDialog setScore(CharSequence value) {
		scoreView.setText(value);
		return this;
	}

	public LiveEndDialog setViewCount(CharSequence value) {
		viewCountView.setText(value);
		return this;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.room_end_live_back:
				dismiss();
				break;
			case R.id.room_end_live_to_fans_page:
				dismiss();
				Intent intent = new Intent(getContext(), ContactListActivity.class);
				intent.putExtra("fans", "2");
				// The activity is started from the context kept by the constructor, after the
				// dialog is dismissed.
				context.startActivity(intent);
				break;
			default:
				// Ids other than the two buttons return here so that they never reach
				// closeLiveRoom.
				return;
		}

        // Both button cases fall through to here after dismissing, so leaving the end screen
        // always shuts the room.
        liveController.closeLiveRoom();
	}

}
