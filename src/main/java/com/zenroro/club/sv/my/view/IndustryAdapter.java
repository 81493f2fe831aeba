/*
 * BaseAdapter over a list held by reference. Each row is a CheckedTextView showing the industry's
 * name and checked when isOnClick is true. Changes made to the list appear only after the caller
 * notifies the adapter.
 */
package com.zenroro.club.sv.my.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zenroro.club.sv.bean.http.my.IndustryResponse;

import java.util.List;

/** Industry rows, the chosen one (isOnClick) checked. */
public class IndustryAdapter extends BaseAdapter {
    private final Context context;
    private final List<IndustryResponse.Industry> industries;

    public IndustryAdapter(Context context, List<IndustryResponse.Industry> industries) {
        this.context = context;
        this.industries = industries;
    }

    @Override
    public int getCount() {
        return industries.size();
    }

    @Override
    public IndustryResponse.Industry getItem(int position) {
        return industries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with an industry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a CheckedTextView. Otherwise a new one is
        // created.
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
        row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        row.setPadding(40, 30, 40, 30);
        row.setText(getItem(position).getName());
        row.setChecked(getItem(position).isOnClick());
        // The check mark is hidden with alpha 0 instead of being removed. It keeps its space, so
        // the text lines up the same on checked and unchecked rows.
        row.getCheckMarkDrawable().setAlpha(row.isChecked() ? 255 : 0);
        return row;
    }
}
