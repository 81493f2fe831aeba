/*
 * Offers up to four recommended users in a two-column grid, lets the user tick several, and sends
 * them a batch greeting. shouldShow decides whether to offer the dialog using three preference
 * values: the time it was last shown, a close counter, and a cooldown timestamp. initViews records
 * the showing and wires the buttons and the grid. It also adds a dismiss listener that increments
 * the close counter unless a send happened. It then builds the items from hobbies. sendBatchGreet
 * sets sentFlag before dismissing, so a send does not count as a close.
 */
package com.zenroro.club.sv.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.zenroro.club.sv.ui.dialog.BaseDialog;
import com.zenroro.club.sv.feed.card.BaseItemCard;
import com.zenroro.club.sv.feed.card.model.CardItem;
import com.zenroro.club.sv.feed.card.model.HobbyItem;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.protocols.HobbyInfo;
import com.zenroro.club.sv.protocols.SimpleMsgResponse;
import com.zenroro.club.sv.util.PrefHelper;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推荐搭讪女生的弹窗
 */
public class RecommendChatDialog extends BaseDialog {
    RecyclerView recyclerView;
    View sendButton;
    View closeButton;

    /**
     * Set only by sendBatchGreet before it dismisses; the dismiss listener reads it to skip the
     * close counter.
     */
    private boolean sentFlag = false;

    List<CardItem> items = new ArrayList();
    ItemAdapter hobbyAdapter;
    /**
     * Holds HobbyItem objects, so contains and remove depend on HobbyItem equality.
     */
    List<HobbyItem> selectedItems = new ArrayList<>();

    /**
     * Supplied by the caller and must be non-null, since loadHobbyItems reads its size.
     */
    List<HobbyInfo> hobbies;

    /**
     * 判断是否需要显示弹窗
     */
    public static boolean shouldShow() {
        // Any sex value other than 1 returns false without reading or writing preferences.
        if (UserLoginInfo.getInstance().getSex() != 1) {
            return false;
        }
        PrefHelper prefHelper = UserSession.getInstance().getSettings();
        // 今天是否显示过
        if (TimeUtil.isSameDay(System.currentTimeMillis(), prefHelper.getLong2("pref_k_rec_chat_show_time", 0L))) {
            return false;
        }

        // 关闭三次后，距记录的时间超过7天才再显示
        long time = prefHelper.getLong2("rec_chat_show", 0L);
        // The close counter is incremented by the dismiss listener; only the exact value 3 enters
        // the cooldown branch, and any other value returns true below.
        int num = prefHelper.getInt2("home_chart_dialog_close", 0);
        Log.e("chatDialog", "isShow: ---dialog show---num: "+num);
        if (num == 3) {
            // If no timestamp exists yet, the cooldown starts now and this call returns false.
            // Example: after the third close, the next check stores the current time, and the
            // dialog stays hidden for 604800000 ms (7 × 24 × 3600 × 1000).
            if (time == 0L) {
                time = System.currentTimeMillis();
                prefHelper.putLong("rec_chat_show", time);
            }
            if (!TimeUtil.checkIsTimeOut(time, 604800000L)) {
                return false;
            }
            // Once the cooldown has passed, the counter is reset to 0, so three more closes are
            // needed to enter the cooldown branch again.
            prefHelper.putInt("home_chart_dialog_close", 0);
            return true;
        }
        Log.e("chatDialog", "isShow: ---dialog show");
        return true;
    }

    /**
     * 记录 rec_chat_show 时间戳，用于关闭三次后的7天间隔判断
     */
    public static void markShownToday() {
        UserSession.getInstance().getSettings().putLong("rec_chat_show", System.currentTimeMillis());
    }

    /**
     * 统计弹窗展示并记录今天已显示
     */
    public static void recordGreetSuccess() {
        Analytics.onEvent("analy_rec_girl_sucess");
        UserSession.getInstance().getSettings().putLong("pref_k_rec_chat_show_time", System.currentTimeMillis());

    }

    public RecommendChatDialog(Context context, List<HobbyInfo> hobbies) {
        super(context);
        this.hobbies = hobbies;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend_chat;
    }

    @Override
    protected void initViews() {
        // Runs when the views are built, so simply opening the dialog marks today as shown, even
        // if the user then closes it.
        recordGreetSuccess();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        sendButton = findViewById(R.id.tv_send);
        closeButton = findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // After closing, lets HomeActivity show its next dialog, but only when the context
                // is a HomeActivity.
                if (context != null && (context instanceof HomeActivity)) {
                    ((HomeActivity) context).showNextDialog();
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBatchGreet();
            }
        });

        // Two columns; every cell defaults to full width within its span and wraps its content
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                return p;
            }
        };

        final int outer = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15.0F);
        final int inner = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        final int vertical = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even positions (left column) get 15dp left and 5dp right; odd positions get 5dp
                // left and 15dp right, which leaves a 10dp gap between columns. Positions 2 and
                // above get 10dp on top; for example, position 3 gets left 5, right 15 and top 10.
                int childPosition = parent.getChildAdapterPosition(view);
                if (childPosition % 2 == 0) {
                    outRect.left = outer;
                    outRect.right = vertical;
                } else {
                    outRect.left = vertical;
                    outRect.right = outer;
                }
                outRect.top = childPosition >= 2 ? inner : 0;
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismiss while sentFlag is false adds one to the close counter that
                // shouldShow compares with 3.
                if (!sentFlag) {
                    PrefHelper prefHelper = UserSession.getInstance().getSettings();
                    prefHelper.putInt("home_chart_dialog_close", prefHelper.getInt2("home_chart_dialog_close", 0) + 1);
                }
            }
        });

        loadHobbyItems();
    }

    void loadHobbyItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        selectedItems.clear();

        // Uses at most the first four entries: six hobbies give four items, and two give two.
        for(int i = 0; i < (hobbies.size() > 4 ? 4 : hobbies.size()); i++) {
            HobbyInfo info = hobbies.get(i);
            HobbyItem trendItem = new HobbyItem(CardItem.ItemType.USERINFO_RECOMMEND_GIRL, info);
            items.add(trendItem);
        }

        hobbyAdapter = new ItemAdapter(context, items, new BaseItemCard.ItemCallback() {
            @Override
            public void onItemClick(String type, Object object) {
                // object is the clicked position. Type "1" adds the item unless it is already
                // selected; any other type removes it.
                int sel = (int)object;
                HobbyItem item = (HobbyItem) items.get(sel);
                if ("1".equalsIgnoreCase(type)) {
                    if (selectedItems.contains(item)) {
                        return;
                    }
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
                updateSendButton();
            }

            @Override
            public boolean isSelected(int position) {
                return selectedItems.contains(items.get(position));
            }
        });
        recyclerView.setAdapter(hobbyAdapter);
    }

    void sendBatchGreet() {
        // Stamps rec_chat_show even when nothing is selected and only the toast is shown.
        markShownToday();
        if (selectedItems == null || selectedItems.size() <= 0) {
            UserViewUtils.showToastRes(R.string.please_choose_chat_girl);
            return;
        }

        // Set before dismiss so the dismiss listener does not count this as a close.
        sentFlag = true;
        dismiss();
        StringBuffer uids = new StringBuffer();
        for(HobbyItem item : selectedItems) {
            uids.append(item.getData().getUid());
            uids.append(",");
        }
        Map<String, String> map = UserViewUtils.buildUserParams();
        // The selection is non-empty here, so cutting the last character always removes the
        // trailing comma.
        map.put("uids", uids.toString().substring(0, uids.length() - 1));
        // The typed result arrives in onTSuccess, which shows the response's data string as a
        // toast when it is non-empty; onSuccess is overridden to do nothing.
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/batchGreet"), new RequestParams(map), new HttpResponseCallback<SimpleMsgResponse>(SimpleMsgResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
                dismiss();
            }

            @Override
            public void onTSuccess(SimpleMsgResponse response) {
                super.onTSuccess(response);
                dismiss();
                Analytics.onEvent("analy_accost_push_times");
                if (response == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response.getData())) {
                    UserViewUtils.showToast(response.getData());
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
            }
        });
    }

    void updateSendButton() {
        // The send button looks active only while at least one user is ticked.
        sendButton.setSelected(selectedItems.size() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
