/*
 * Shows a two-column grid of recommended users fetched from the match endpoint and lets the user
 * send a greeting to the chosen ones. onCreate starts loadData and then builds the views. A
 * successful response replaces recommendItems, and bindAdapter turns each entry into a card,
 * rebuilds the adapter and marks every card as selected. Card callbacks add or drop entries in
 * selectedItems, which the publish button hands to GreetDialog, and once a greeting is sent the
 * list is fetched again. updateEmptyState swaps between the empty layout and the grid after each
 * load outcome, based only on how many cards items holds.
 */
package com.zenroro.club.sv.msg.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.zenroro.club.sv.feed.card.BaseItemCard;
import com.zenroro.club.sv.feed.card.model.CardItem;
import com.zenroro.club.sv.feed.card.model.DynamicFeedItem;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.dialog.GreetDialog;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐陌生人
 */
public class RecommendStrangersActivity extends BaseActivity {

    RecyclerView recyclerView;
    ItemAdapter adapter;
    GreetDialog dialog;
    TextView refreshButton;
    View emptyView;
    /**
     * Raw rows from the last successful non-empty response; it is replaced wholesale, never
     * appended to.
     */
    List<DynamicRecommendResponse.DynamicRecommendItem> recommendItems;
    /**
     * Cards shown by the adapter; this same list instance is handed to ItemAdapter, bindAdapter
     * clears and refills it, and its size alone decides the empty state.
     */
    List<CardItem> items = new ArrayList<>();
    /**
     * Sent as the page query parameter; each load sends its current value, starting at 1.
     */
    int page = 1;

    /**
     * Cards the greeting will go to; it starts as every loaded card and then shrinks or grows with
     * card clicks.
     */
    List<DynamicFeedItem> selectedItems = new ArrayList<>();

    private void loadData() {
        loading();
        HashMap params = UserViewUtils.buildUserParams();
        params.put("page", "" + page);
        String url = DomainConfig.withApiHost("/v1-1/match/getNewBoy");
        // The callback parses the body as DynamicRecommendResponse, which is why onSuccess can
        // cast the base response to that type when result is 1.
        HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback(DynamicRecommendResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                // The progress shown by loading() is dismissed on every outcome; on failure the
                // existing cards are kept and only the empty state is rechecked.
                dismissProgressDialog();
                UserViewUtils.showToastRes(R.string.fail_to_net);
                updateEmptyState();
            }

            @Override
            public void onSuccess(HttpBaseResponse baseRep) {
                dismissProgressDialog();
                // A null response is treated like an empty list: a nothing-more toast and an
                // empty-state check, with items left untouched.
                if (baseRep == null) {
                    updateEmptyState();
                    UserViewUtils.showToast(getString(R.string.srl_footer_nothing));
                    return;
                }
                // Only result 1 counts as success; any other result shows the server message and
                // leaves the current cards in place.
                if (baseRep.getResult() == 1) {
                    DynamicRecommendResponse listBaseRep = (DynamicRecommendResponse) baseRep;
                    // A missing data object or an empty list keeps the previous cards rather than
                    // clearing them, so the empty layout only appears if nothing was loaded
                    // before.
                    if (listBaseRep == null || listBaseRep.getData() == null || listBaseRep.getData().getList() == null || listBaseRep.getData().getList().size() == 0) {
                        UserViewUtils.showToast(getString(R.string.srl_footer_nothing));
                        updateEmptyState();
                        return;
                    }
                    recommendItems = listBaseRep.getData().getList();
                    if (recommendItems != null && recommendItems.size() >= 0) {
                        bindAdapter();
                    }
                } else {
                    UserViewUtils.showToast("" + baseRep.getMsg());
                }
                // Rechecked after the success path so the grid is made visible once bindAdapter
                // has filled items.
                updateEmptyState();
            }
        });
    }

    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        Analytics.trackEvent("analy_msg_recommend_page");
    }

    void initView() {
        TextView titleView = (TextView) findViewById(R.id.top_title);
        emptyView = findViewById(R.id.empty_layout);
        // Hidden until a load outcome decides the empty state.
        emptyView.setVisibility(View.GONE);
        titleView.setText(UserViewUtils.getString4(R.string.recommended_to_you));
        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.top_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshButton = findViewById(R.id.tv_refres);
        TextView publishView = findViewById(R.id.tv_publish);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转需要先检查是否选中了心动
                if (selectedItems.size() <= 0) {
                    // At least one selected card is required; the format argument 1 fills the
                    // minimum count into the message.
                    UserViewUtils.showToast(String.format(getString(R.string.min_size), 1));
                    return;
                }
                // A click while a dialog is still open is ignored, so only one GreetDialog is
                // shown at a time.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = new GreetDialog(RecommendStrangersActivity.this);
                dialog.setSelectedItems(selectedItems);
                dialog.setSentListener(new GreetDialog.GreetSentListener() {
                    @Override
                    public void onGreetSent() {
                        // Reloading after a send rebuilds the cards and reselects every returned
                        // user.
                        loadData();
                    }
                });
                dialog.show();
            }
        });
        // Two columns; every child gets the full column width and its own height instead of the
        // manager's default params.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        int edgeSpace = DensityUtil.dp2px(30);
        int topOffset = DensityUtil.dp2px(15);
        int gapSpace = DensityUtil.dp2px(10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even adapter positions are the left column and odd ones the right, so the outer
                // side gets the 30dp edge and the inner side 10dp; e.g. position 3 is on the
                // right: left 10dp, right 30dp. Every cell also gets 15dp on top.
                int pos = parent.getChildAdapterPosition(view);
                if (pos % 2 == 0) {
                    //左
                    outRect.left = edgeSpace;
                    outRect.right = gapSpace;
                } else {
                    //右
                    outRect.left = gapSpace;
                    outRect.right = edgeSpace;
                }
                outRect.top = topOffset;
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_strangers);
        // The request is started before the views are looked up, which is why updateEmptyState
        // checks its views for null.
        loadData();
        initView();
    }

    void bindAdapter() {
        // Both lists are cleared first, so a reload replaces earlier cards and discards earlier
        // choices.
        items.clear();
        selectedItems.clear();
        for (DynamicRecommendResponse.DynamicRecommendItem recommendItem : recommendItems) {
            DynamicFeedItem feedItem = new DynamicFeedItem(CardItem.ItemType.USERINFO_RECOMMEND, recommendItem);
            items.add(feedItem);
            // Every loaded card starts out selected.
            selectedItems.add(feedItem);
        }
        adapter = new ItemAdapter(this, items, new BaseItemCard.ItemCallback() {
            @Override
            public void onItemClick(String type, Object data) {
                // The callback data is the clicked position in items.
                int pos = (int) data;
                DynamicFeedItem item = (DynamicFeedItem) items.get(pos);
                // Type "1" (in any case) selects the card, skipping it if it is already present;
                // any other type deselects it.
                if ("1".equalsIgnoreCase(type)) {
                    if (selectedItems.contains(item)) {
                        return;
                    }
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
            }

            @Override
            public boolean isSelected(int position) {
                return false;
            }
        });
        updateEmptyState();
        recyclerView.setAdapter(adapter);
    }

    void updateEmptyState() {
        // Empty means no cards in items, whatever the reason the load ended; the grid becomes
        // INVISIBLE rather than GONE, so it keeps its layout space.
        if (items.size() <= 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView == null) {
                return;
            }
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (recyclerView == null) {
                return;
            }
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
