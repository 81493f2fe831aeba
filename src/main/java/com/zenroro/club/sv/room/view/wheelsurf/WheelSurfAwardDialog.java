/*
 * Shows a result dialog after a wheel spin that cannot be cancelled, and picks one of three
 * layouts from the number of gifts won. The constructor applies the dialog theme and calls
 * setupWindow. That method sizes the window to wrap its content and then calls bindViews, so views
 * are found and filled only when a window exists. bindViews shows a sorry layout for a null or
 * empty list, an icon and name for one gift, or a RecyclerView fed by GiftListAdapter and
 * GiftViewHolder for two or more. The only way to close it is the confirm button, which dismisses
 * the dialog.
 */
package com.zenroro.club.sv.room.view.wheelsurf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.WheelSurfGift;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class WheelSurfAwardDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private TextView numView;
    private ViewGroup oneLayout;
    private SimpleDraweeView iconView;
    private TextView nameView;
    private TextView tipsView;
    private RecyclerView listView;
    private View lineView;
    private View confirmButton;
    private View bottomTipsView;

    /**
     * givePetalNum is shown only when two or more gifts are passed. The gifts list reference is
     * handed to the list adapter as is.
     */
    public WheelSurfAwardDialog(Context context, List<WheelSurfGift> gifts, int givePetalNum) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        setupWindow(gifts,givePetalNum);
    }

    private void setupWindow(List<WheelSurfGift> gifts, int givePetalNum) {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_wheel_surf_award);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            bindViews(gifts,givePetalNum);
            // Back presses and outside touches are both disabled, so the confirm button's dismiss
            // is the only way out.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void bindViews(List<WheelSurfGift> gifts, int givePetalNum) {
        titleView = findViewById(R.id.dialog_wheel_surf_award_title);
        numView = findViewById(R.id.dialog_wheel_surf_award_num);
        bottomTipsView = findViewById(R.id.dialog_wheel_surf_award_bottom_tips);
        oneLayout = findViewById(R.id.dialog_wheel_surf_award_one_layout);
        iconView = findViewById(R.id.dialog_wheel_surf_award_icon);
        nameView = findViewById(R.id.dialog_wheel_surf_award_name);
        tipsView = findViewById(R.id.dialog_wheel_surf_award_tips);
        listView = findViewById(R.id.dialog_wheel_surf_award_list);
        lineView = findViewById(R.id.dialog_wheel_surf_award_line);
        // Null and empty lists share the failure layout. The bottom tips become INVISIBLE rather
        // than GONE, so they still take up their space.
        if (gifts == null || gifts.size() == 0) {
            titleView.setVisibility(View.GONE);
            numView.setVisibility(View.GONE);
            oneLayout.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.dialog_wheel_surf_sorry);
            nameView.setText(UserViewUtils.getString(R.string.live_wheel_award_fail));
            tipsView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            bottomTipsView.setVisibility(View.INVISIBLE);
        } else {
            if (gifts.size() == 1) {
                WheelSurfGift gift = gifts.get(0);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(UserViewUtils.getString(R.string.live_wheel_award_success));
                numView.setVisibility(View.GONE);
                oneLayout.setVisibility(View.VISIBLE);
                // Without a picture no image is loaded, and the icon keeps what the layout gives
                // it.
                if (gift.getPic() != null) {
                    ImageLoader.loadDefaultImage(iconView, gift.getPic());
                }
                // The name is wrapped in curly quotes, e.g. a gift named Rose shows as “Rose”.
                nameView.setText("“" + gift.getName() + "”");
                // Empty or null tips hide the tips line; otherwise it keeps its layout visibility.
                if (!TextUtils.isEmpty(gift.getTips())) {
                    tipsView.setText(gift.getTips());
                } else {
                    tipsView.setVisibility(View.GONE);
                }
                listView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                bottomTipsView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(UserViewUtils.getString(R.string.live_wheel_award_success));
                numView.setVisibility(View.VISIBLE);
                // Only this branch shows givePetalNum, formatted into the success-count string.
                numView.setText(UserViewUtils.getFormattedString(R.string.live_wheel_award_success_num, givePetalNum));
                oneLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                bottomTipsView.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                listView.setLayoutManager(layoutManager);
                // Every row gets a 12dp bottom gap, converted to pixels at the current screen
                // density.
                listView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        parent.getChildLayoutPosition(view);
                        outRect.bottom = ScreenUtil.dip2px(12);
                    }
                });
                // The adapter stores the same list reference it is given, without a copy.
                final GiftListAdapter adapter = new GiftListAdapter();
                adapter.setGifts(gifts);
                listView.setAdapter(adapter);
            }
        }
        // The confirm button is wired after the layout choice, so it works in all three branches.
        confirmButton = findViewById(R.id.dialog_wheel_surf_award_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Holds the icon, name and tips views of one inflated row, looked up once when the holder is
     * created.
     */
    private class GiftViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconView;
        TextView nameView;
        TextView tipsView;

        GiftViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.dialog_wheel_surf_award_item_icon);
            nameView = itemView.findViewById(R.id.dialog_wheel_surf_award_item_name);
            tipsView = itemView.findViewById(R.id.dialog_wheel_surf_award_item_tips);
        }
    }

    /**
     * The adapter is raw-typed, so onBindViewHolder casts each holder back to GiftViewHolder. The
     * cast holds because onCreateViewHolder only creates GiftViewHolder.
     */
    private class GiftListAdapter extends RecyclerView.Adapter {
        private List<WheelSurfGift> gifts;

        public void setGifts(List<WheelSurfGift> gifts) {
            this.gifts = gifts;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of an exception.
            return gifts == null ? 0 : gifts.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
            WheelSurfGift gift = gifts.get(position);
            if (gift.getPic() != null) {
                ImageLoader.loadDefaultImage(giftViewHolder.iconView, gift.getPic());
            }
            // A row reads name, x, then count, e.g. Rose x 3.
            giftViewHolder.nameView.setText(gift.getName() + " x " + gift.getCount());
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of an earlier row.
            if (!TextUtils.isEmpty(gift.getTips())) {
                giftViewHolder.tipsView.setVisibility(View.VISIBLE);
                giftViewHolder.tipsView.setText(gift.getTips());
            } else {
                giftViewHolder.tipsView.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false, so the RecyclerView adds it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_wheel_surf_award_item_layout, parent, false);
            return new GiftViewHolder(view);
        }
    }
}
