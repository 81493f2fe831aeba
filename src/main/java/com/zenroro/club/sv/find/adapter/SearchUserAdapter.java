/*
 * Shows a single search result as a one-row list. getView inflates serach_list_item once, caches
 * its child views in a ViewHolder stored as the view's tag, and then binds the avatar, nickname
 * and level badge. It also hides the animation view and shows a chat button labelled from
 * R.string.chat. Both the row's menu area and its right-hand menu log an analytics event carrying
 * the signed-in user's sex. Both then open the result's user info screen with the SEARCH tab type.
 */
package com.zenroro.club.sv.find.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.core.TabType;
import com.zenroro.club.sv.bean.http.SearchResultResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.find.activity.SearchUserActivity;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

public class SearchUserAdapter extends BaseAdapter {

	/**
	 * The one result every row binds. The adapter offers no way to replace it, so showing a
	 * different result needs a new adapter.
	 */
	private SearchResultResponse.Search      searchResult;
	/**
	 * Used both as the inflater's context and as the context that launches the user info screen.
	 */
	private SearchUserActivity searchActivity;

	public SearchUserAdapter(SearchUserActivity activity, SearchResultResponse.Search list) {
		searchResult = list;
		searchActivity = activity;

	}

	@Override
	public int getCount() {
		// Always one row, since the adapter holds exactly one result rather than a list.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and the findViewById lookups run only for a fresh view. A recycled view reuses
		// the holder saved in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the root element's layout_ attributes from the XML
			// have no parent to apply them. The SuppressLint annotation on the method silences
			// lint's warning about this.
			convertView = LayoutInflater.from(searchActivity).inflate(R.layout.serach_list_item, null);
			holder.menuLayout = (RelativeLayout) convertView.findViewById(R.id.menu);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.userimg);
			holder.chatButton = (TextView) convertView.findViewById(R.id.chat_btn);
			holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
			holder.levelText = (TextView) convertView.findViewById(R.id.user_level);
			holder.animationView = (SimpleDraweeView) convertView.findViewById(R.id.animation_iv);
			holder.rightMenu = (LinearLayout) convertView.findViewById(R.id.rightmenu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindAvatar(searchResult, holder.avatar);
		holder.nameText.setText(searchResult.getNickname());
		UserViewUtils.setLevelBadge(holder.levelText, searchResult.getSex(), searchResult.getLevel());
		// The animation view is always hidden and the chat button always shown, whatever the
		// reused view showed before.
		holder.animationView.setVisibility(View.GONE);
		holder.chatButton.setVisibility(View.VISIBLE);
		holder.chatButton.setText(UserViewUtils.getString4(R.string.chat));

		// Listeners are set again on every bind, and each new anonymous listener replaces the one
		// the reused view held.
		holder.rightMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns before logging or navigating when the uid's string form is empty. The
				// menuLayout listener below performs no such check.
				if (TextUtils.isEmpty(String.valueOf(searchResult.getUid())))
					return;
				// The event value is the signed-in user's sex, not the searched user's,
				// concatenated into a string.
				Analytics.logEvent("analy_search_check_uinfo", "" + UserLoginInfo.getInstance().getSex());
				Navigator.startUserInfoWithTracking(searchActivity, searchResult.getUid(), searchResult.getAppface(), TabType.SEARCH);
			}
		});

		holder.menuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.logEvent("analy_search_check_uinfo", "" + UserLoginInfo.getInstance().getSex());
				// 进入用户信息面板
				Navigator.startUserInfoWithTracking(searchActivity, searchResult.getUid(), searchResult.getAppface(), TabType.SEARCH);
			}
		});
		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView avatar, animationView;
		TextView nameText, levelText, chatButton;
		RelativeLayout menuLayout;
		LinearLayout rightMenu;
	}

	/**
	 * Loads the result's appface into the avatar view through UserViewUtils.loadAvatar.
	 */
	private void bindAvatar(SearchResultResponse.Search search, SimpleDraweeView userImage) {
		UserViewUtils.loadAvatar(userImage, search.getAppface());
	}
}
