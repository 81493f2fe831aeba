/*
 * Feeds a list widget with one row per Friends entry. Each row is inflated from
 * follow_fans_item_layout, and its child views are cached in a FollowFansHolder kept as the row's
 * tag, so recycled rows skip the lookups. Binding loads the avatar through Glide as a circle,
 * fills the nickname and the gender/age and level badges through UserViewUtils, sets one fixed
 * string as the signature on every row, and hides the state icon. The adapter keeps the caller's
 * list reference rather than a copy.
 */
package com.zenroro.club.sv.settings.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenroro.club.sv.bean.Friends;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.List;

public class FollowFansAdapter extends BaseAdapter {
	private List<Friends> friends;
	private Context       context;

	public FollowFansAdapter(List<Friends> friends, Context context) {
		this.friends = friends;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget shows no rows instead of throwing.
		return friends != null ? friends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowFansHolder holder;
		// Only a freshly inflated row gets a new holder; a recycled row already carries one in its
		// tag, which getTag reads back.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.follow_fans_item_layout, null);
			holder = new FollowFansHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FollowFansHolder) convertView.getTag();
		}

		Friends friend = friends.get(position);
		RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(friend.getAppface());
		// Circle crop with animation turned off, so reused rows don't fade in; RESOURCE caches the
		// transformed image on disk, so later loads reuse the circular version.
		RequestOptions options = new RequestOptions();
		options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(0).dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE);

		// Loading into the same ImageView replaces any earlier Glide request for it, so a recycled
		// row does not receive a stale avatar.
		requestBuilder.apply(options).into(holder.portrait);
		holder.nickname.setText(friend.getNickname());
		UserViewUtils.setGenderBadge(holder.age,  friend.getSex(), friend.getAge());
		// Both wealth and charm levels are passed along with sex, leaving it to UserViewUtils to
		// decide which one the badge shows.
		UserViewUtils.setLevelBadgeByGender(holder.level, friend.getSex(), friend.getWealthLevel(), friend.getCharmLevel());
		holder.sign.setText(UserViewUtils.getString4(R.string.black_to_you));
		// INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same.
		holder.state.setVisibility(View.INVISIBLE);

		return convertView;
	}

	/**
	 * Filled once per inflated row in its constructor, then reused through the view tag.
	 */
	class FollowFansHolder {
		ImageView portrait;
		TextView  nickname;
		TextView age;
		TextView  level;
		ImageView state;
		TextView  sign;

		public FollowFansHolder(View convertView) {
			portrait = (ImageView) convertView.findViewById(R.id.follow_and_fans_item_portrait);
			nickname = (TextView) convertView.findViewById(R.id.follow_and_fans_item_nickname);
			age = (TextView) convertView.findViewById(R.id.follow_and_fans_item_age);
			level = (TextView) convertView.findViewById(R.id.follow_and_fans_item_level);
			state = (ImageView) convertView.findViewById(R.id.follow_and_fans_item_state);
			sign = (TextView) convertView.findViewById(R.id.follow_and_fans_item_sign);
		}
	}
}
