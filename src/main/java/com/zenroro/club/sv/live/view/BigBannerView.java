/*
 * Shows a vertical list of event thumbnails beside one large banner image. setEventList copies
 * events into eventList, the adapter's backing list, and selects the first; a row click clears
 * every select flag, marks the clicked event and stores it in selectEvent. Both paths end in
 * updateBanner, which loads the large image, shows or hides the tips area by the event's position
 * and refreshes the list so the highlight follows the selection.
 */
package com.zenroro.club.sv.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.Event;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BigBannerView extends LinearLayout {

    private SimpleDraweeView bannerImage;
    private View tipsLayout;
    private ImageView tipsImage;
    private TextView tipsText;

    private EventAdapter adapter;
    /**
     * Shared with EventAdapter as its data, so changes here must be followed by a notify call to
     * reach the list.
     */
    private List<Event> eventList = new ArrayList<>();

    /**
     * Null until the first non-empty setEventList call or row click.
     */
    private Event selectEvent;

    public BigBannerView(Context context) {
        this(context, null);
    }

    public BigBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_big_banner, this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_big_banner_recycler);
        bannerImage = (SimpleDraweeView) findViewById(R.id.view_big_banner_iv);

        RoundingParams roundingParams = new RoundingParams();
        // Fresco radii run top-left, top-right, bottom-right, bottom-left, so only the right-hand
        // corners are rounded by 12 dp.
        roundingParams.setCornersRadii(0,DensityUtil.dp2px(12),DensityUtil.dp2px(12),0);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        bannerImage.setHierarchy(hierarchy);

        tipsLayout = findViewById(R.id.view_big_banner_tips_layout);
        tipsImage = (ImageView) findViewById(R.id.view_big_banner_tips_iv);
        tipsText = (TextView) findViewById(R.id.view_big_banner_tips_tv);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new EventAdapter(eventList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Event item = (Event) adapter.getItem(position);

                // Clears every flag first so exactly one row is highlighted after the refresh in
                // updateBanner.
                for (Event event : ((List<Event>) adapter.getData())) {
                    event.setSelect(false);
                }
                item.setSelect(true);
                selectEvent = item;

                updateBanner(item);
            }
        });
    }

    private void updateBanner(Event item) {
        ImageLoader.loadDefaultImage(bannerImage, item.getIcon());

        // Position 1 hides the tips; 3 shows them with the extend gift image and the font text;
        // any other value leaves the tips as the previous event set them.
        if (item.getPosition() == 1) {
            tipsLayout.setVisibility(GONE);
        } else if (item.getPosition() == 3) {
            tipsLayout.setVisibility(VISIBLE);
            // The tips image is only reloaded when extend exists, so otherwise it keeps the
            // previous image.
            if (item.getExtend() != null)
                ImageLoader.loadDefaultImage(tipsImage, item.getExtend().getGift_url());
            tipsText.setText(item.getFont());
        }

        adapter.notifyDataSetChanged();
    }

    public Event getSelectEvent() {
        return selectEvent;
    }

    public void setEventList(List<Event> list) {
        // Null or empty input is ignored and the current list and selection stay as they are.
        if (list == null || list.size() == 0) return;
        eventList.clear();
        eventList.addAll(list);
        adapter.notifyDataSetChanged();

        // Only the first event's flag is set here; the rest keep the select value they came in
        // with.
        selectEvent = list.get(0);
        list.get(0).setSelect(true);
        updateBanner(list.get(0));
    }

    private static class EventAdapter extends BaseQuickAdapter<Event, BaseViewHolder> {

        public EventAdapter(List<Event> data) {
            super(R.layout.item_big_banner_small, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Event item) {
            View layout = helper.getView(R.id.item_big_banner_small_layout);
            ImageView imageView = helper.getView(R.id.item_big_banner_small_iv);
            if (!TextUtils.isEmpty(item.getSmall_icon())) {
                ImageLoader.loadImageWithBg(imageView, item.getSmall_icon(), 8);
            }

            // Both branches set the background because rows are recycled and may carry a previous
            // item's highlight.
            if (item.isSelect()) {
                layout.setBackgroundResource(R.drawable.shape_big_banner_small_select);
            } else {
                layout.setBackground(null);
            }
        }
    }

}
