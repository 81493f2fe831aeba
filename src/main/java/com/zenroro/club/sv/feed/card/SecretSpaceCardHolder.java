/*
 * Renders one secret-space friend card: the friend's avatar next to the signed-in user's, a title,
 * a subtitle, a formatted relation level and a pin icon. Tapping the card opens
 * SecretSpaceActivity for the friend's uid, and tapping the pin asks the ItemCallback to pin or
 * unpin the whole item. Both click handlers read the bound data at click time, so they act on
 * whichever item was bound last.
 */
package com.zenroro.club.sv.feed.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.activity.SecretSpaceActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.feed.card.model.SecretSpaceItem;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;

public class SecretSpaceCardHolder extends BaseItemCard<SecretSpaceItem>{

    ImageView myHead;
    ImageView friendHead;
    TextView levelText;
    ImageView topIcon;
    TextView titleText;
    TextView subtitleText;

    ItemCallback callback;

    public SecretSpaceCardHolder(Context context, ItemCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void updateViews() {
        UserViewUtils.loadCircleImage(AppContext.getContext(),data.getData().getAppface(),R.drawable.default_circle_bg,friendHead);
        // The user's own avatar comes from the login singleton, not from the item, so it is the
        // same on every card.
        UserViewUtils.loadCircleImage(AppContext.getContext(),UserLoginInfo.getInstance().getAppface(),R.drawable.default_circle_bg,myHead);
        titleText.setText(""+data.getData().getTitle());
        subtitleText.setText(data.getData().getSubcontent());
        levelText.setText(String.format(context.getString(R.string.secret_relation_level),data.getData().getLevel()));
        // Any positive is_top counts as pinned and shows the icon in its selected state.
        topIcon.setSelected(data.getData().getIs_top() > 0);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_secret_item, parent, false);
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecretSpaceActivity.start(context,""+data.getData().getUid());
            }
        });
        friendHead = (ImageView) findView(R.id.img_friend_head);
        myHead = (ImageView) findView(R.id.img_my_head);
        levelText = (TextView) findView(R.id.tv_level);
        topIcon = (ImageView) findView(R.id.iv_up_top);
        titleText = (TextView) findView(R.id.tv_title);
        subtitleText =  (TextView) findView(R.id.tv_subtext);
        topIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive too soon after the previous one are dropped, so one pin toggle
                // is not sent twice.
                if(DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if(callback != null
                        ) {
                    // The action is the reverse of the current state: a pinned item (is_top 1)
                    // sends "untop", and an unpinned one (is_top 0) sends "uptop".
                    if(data.getData().getIs_top() > 0) {
                        callback.onItemClick("untop", data);
                    } else {
                        callback.onItemClick("uptop", data);
                    }
                }
            }
        });
    }

    @Override
    protected void onDataChanged() {

    }
}
