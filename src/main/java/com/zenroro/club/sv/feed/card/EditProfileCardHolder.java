/*
 * Renders one line of text in a fixed pink color and opens the profile editor, EditUserActivity,
 * when that text is tapped. The text view is looked up in createView rather than in findViews, and
 * updateViews depends on it having been assigned there.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.club.sv.feed.card.model.CenterTextItem;
import com.zenroro.club.sv.my.activity.EditUserActivity;
import com.beltetix.hila.R;

public class EditProfileCardHolder extends BaseItemCard<CenterTextItem> {
    TextView titleView;
    public EditProfileCardHolder(Context context) {
        super(context);
    }

    @Override
    protected void updateViews() {
        // A new listener is attached on every bind; it captures no item data, so rebinding only
        // replaces an identical one.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditUserActivity.class);
                context.startActivity(intent);
            }
        });
        // Concatenating with an empty string turns a null text into the literal "null" rather than
        // failing.
        titleView.setText(""+data.getData().getText());
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_single_line_text, parent, false);
        titleView  = (TextView) view.findViewById(R.id.title);
        titleView.setTextColor(Color.parseColor("#ffff4982"));
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onDataChanged() {

    }
}
