/*
 * Lists withdrawal records, one present_detail_item_layout row each, and reuses rows through a
 * holder stored in the view tag. Binding shows the part of the timestamp before its first space,
 * the amount, the mode text, and a status label whose string and color are chosen from the numeric
 * state. Text fields go through setTextIfPresent, so blank data clears a reused row instead of
 * showing an old value.
 */
package com.zenroro.club.sv.settings.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenroro.club.sv.bean.http.PresentDetailResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.ArrayList;

public class PresentDetailAdapter extends BaseAdapter {

	/**
	 * Read directly by getCount and getItem, so it must be non-null.
	 */
	private ArrayList<PresentDetailResponse.PresentDetail> presentDetails;
	private Context                                        context;

	public PresentDetailAdapter(Context context, ArrayList<PresentDetailResponse.PresentDetail> presentDetails) {
		this.presentDetails = presentDetails;
		this.context = context;
	}

	@Override
	public int getCount() {
		return presentDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return presentDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PresentDetailHolder holder = null;
		if (convertView == null) {
			holder = new PresentDetailHolder();
			// The null parent means the root's layout params from XML are not applied; the
			// SuppressLint on the method covers the lint warning about it.
			convertView = LayoutInflater.from(context).inflate(R.layout.present_detail_item_layout, null);
			holder.date = (TextView) convertView.findViewById(R.id.present_detail_date);
			holder.price = (TextView) convertView.findViewById(R.id.present_detail_price);
			holder.type = (TextView) convertView.findViewById(R.id.present_detail_type);
			holder.state = (TextView) convertView.findViewById(R.id.present_detail_state);
			convertView.setTag(holder);
		} else {
			holder = (PresentDetailHolder) convertView.getTag();
		}

		PresentDetailResponse.PresentDetail presentDetail = presentDetails.get(position);
		if (presentDetail != null) {
			// split(" ")[0] keeps everything before the first space; for "A B" the row shows "A",
			// and a value with no space is shown whole.
			setTextIfPresent(presentDetail.getDatetime().split(" ")[0], holder.date); //日期
			// Concatenating with "" turns the number into text, which is never empty, so the price
			// is always set.
			setTextIfPresent("" + presentDetail.getMoney(), holder.price); //金额
			setTextIfPresent(presentDetail.getMode(), holder.type); //提现类型
			// Each matched state sets both text and color, so a reused row takes on the new
			// state's label and its color together.
			if (presentDetail.getState() == 0) { //state   0：审核中，-1:驳回，1成功,2失败
				holder.state.setText(UserViewUtils.getString4(R.string.processing));
				holder.state.setTextColor(context.getResources().getColor(R.color.color_43b1fd));
			} else if (presentDetail.getState() == 1) {
				holder.state.setText(UserViewUtils.getString4(R.string.withdraw_success));
				holder.state.setTextColor(context.getResources().getColor(R.color.color_10e000));
			} else if (presentDetail.getState() == 2) {
				holder.state.setText(UserViewUtils.getString4(R.string.option_fail));
				holder.state.setTextColor(context.getResources().getColor(R.color.color_fd4343));
			} else if (presentDetail.getState() == -1) {
				holder.state.setText(UserViewUtils.getString4(R.string.dismissed));
				holder.state.setTextColor(context.getResources().getColor(R.color.color_fd4343));
			}
		}
		return convertView;
	}

	/**
	 * Empty or null text clears the target, so a recycled row does not keep a value from an
	 * earlier position.
	 */
	private void setTextIfPresent(String text, TextView target) {
		if (!TextUtils.isEmpty(text)) {
			target.setText(text);
		} else {
			target.setText("");
		}
	}

	/**
	 * Plain field bundle; getView fills it on inflate and reads it back from the tag.
	 */
	class PresentDetailHolder {
		TextView date, price, type, state;
	}
}
