/*
 * Shows a bottom dialog with a horizontal list of greeting messages loaded from the server, so the
 * user can pick one and send it to the users given through setSelectedItems. The constructor
 * builds the views and an adapter over the items list, then calls loadGreetData. On result 1, that
 * method stores the response and calls bindGreetData to rebuild items. The send button calls
 * sendGreetToSelected, which joins the selected users' uids and passes them to sendGreet.
 * sendGreet sends the greeting at selectedIndex and closes the dialog. tv_add opens an
 * AutoReplyDialog with fromType 0.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.areacode.LinearLayoutManagerWithSmoothScroller;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.zenroro.club.sv.feed.card.BaseItemCard;
import com.zenroro.club.sv.feed.card.model.CardItem;
import com.zenroro.club.sv.feed.card.model.DynamicFeedItem;
import com.zenroro.club.sv.feed.card.model.GreetCardItem;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.protocols.GreetItem;
import com.zenroro.club.sv.protocols.GreetResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class GreetDialog extends Dialog {

    View sendButton;
    TextView addButton;
    RecyclerView recyclerView;
    /**
     * This one list instance is handed to the adapter, and bindGreetData clears and refills it in
     * place instead of replacing it.
     */
    List<CardItem> items = new ArrayList();
    ItemAdapter adapter;
    /**
     * Position in items of the chosen greeting; it starts at 0, so the first greeting is chosen
     * until an item is clicked.
     */
    int selectedIndex = 0;
    /**
     * Kept so a second AutoReplyDialog is not opened while one is still showing.
     */
    AutoReplyDialog replyDialog;

    GreetResponse greetResponse;
    /**
     * Stays null until setSelectedItems is called; while it is null or empty, tapping send does
     * nothing.
     */
    List<DynamicFeedItem> selectedItems = null;
    private GreetSentListener sentListener;

    public GreetDialog(Context context) {
        super(context, R.style.DefaultLoadingDialogStyle);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_msg_selector);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);

            window.setAttributes(layoutParams);

            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);

            addButton = (TextView) findViewById(R.id.tv_add);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            sendButton = findViewById(R.id.tv_send);

            View.OnClickListener listener = (View view) -> {
                if (view.getId() == R.id.tv_send) {
                    sendGreetToSelected();
                } else if (view.getId() == R.id.tv_add) {
                    if (replyDialog != null && replyDialog.isShowing()) {
                        return;
                    }
                    // fromType 0 makes a successful auto-reply open the greeting settings screen,
                    // with no callback.
                    replyDialog = new AutoReplyDialog(getContext(), 0, null);
                    replyDialog.show();
                }
            };
            addButton.setOnClickListener(listener);
            sendButton.setOnClickListener(listener);
            sendButton.setSelected(true);

            // items is still empty here because nothing has loaded yet, so the list always starts
            // hidden until bindGreetData runs.
            if (items.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }

            adapter = new ItemAdapter(getContext(), items, new BaseItemCard.ItemCallback() {
                @Override
                public void onItemClick(String type, Object object) {
                    if (object == null) {
                        return;
                    }
                    // The click object is the clicked position as a boxed Integer; a null object
                    // is ignored above.
                    selectedIndex = (int) object;
                    // Refreshes every card so each one calls isSelected again and the highlight
                    // moves to the new position.
                    adapter.notifyDataSetChanged();
                    sendButton.setSelected(selectedIndex >= 0);
                }

                @Override
                public boolean isSelected(int position) {
                    return selectedIndex == position;
                }
            });
            LinearLayoutManagerWithSmoothScroller linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManagerWithSmoothScroller.HORIZONTAL);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Example with three items: position 0 gets 20dp on the left; position 1 gets
                    // 8dp on the left; position 2 (the last) gets 8dp left and 20dp right. With a
                    // single item, only the first branch applies, so it gets 20dp left and 0
                    // right.
                    int childPosition = parent.getChildLayoutPosition(view);
                    if (childPosition == 0) {
                        outRect.left = ScreenUtil.dip2px(20);
                        outRect.right = ScreenUtil.dip2px(0);
                    } else if (childPosition == items.size() - 1){
                        outRect.left = ScreenUtil.dip2px(8);
                        outRect.right = ScreenUtil.dip2px(20);
                    } else {
                        outRect.left = ScreenUtil.dip2px(8);
                        outRect.right = ScreenUtil.dip2px(0);
                    }
                }
            });
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            loadGreetData();
        }
    }

    void bindGreetData() {
        // Clearing first keeps a repeated bind from duplicating entries.
        items.clear();
        if (greetResponse != null && greetResponse.getData() != null) {
            // User-list greetings are added before recommended ones, so positions and
            // selectedIndex follow that order.
            Vector<GreetItem> vector = greetResponse.getData().getUserlist();
            if (vector != null) {
                for (GreetItem item : vector) {
                    GreetCardItem greetCardItem = new GreetCardItem(CardItem.ItemType.TEXT_MSG, item);
                    items.add(greetCardItem);
                }
            }
            vector = greetResponse.getData().getRecomlist();
            if (vector != null) {
                for (GreetItem item : vector) {
                    GreetCardItem greetCardItem = new GreetCardItem(CardItem.ItemType.TEXT_MSG, item);
                    items.add(greetCardItem);
                }
            }

            // With no greetings, the send button becomes unclickable and unhighlighted, so
            // sendGreet cannot run on an empty list from here.
            if (items.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                sendButton.setClickable(false);
                sendButton.setSelected(false);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                sendButton.setClickable(true);
                sendButton.setSelected(true);
            }

            // The add button shows only when isaddReply equals "1" (case-insensitive); any other
            // value, including null, hides it.
            if ("1".equalsIgnoreCase(greetResponse.getData().getIsaddReply())) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
        }
    }

    void loadGreetData() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/social/autoreply/getgreet"), new RequestParams(map), new HttpResponseCallback<GreetResponse>(GreetResponse.class) {
            @Override
            public void onTSuccess(GreetResponse response) {
                // Only result 1 is bound; other results and network failures leave the dialog as
                // it is, with no message.
                if (response != null && response.getResult() == 1) {
                    greetResponse = response;
                    bindGreetData();
                }
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /**
     * tuid is the comma-separated uid string built by sendGreetToSelected. greet_id comes from the
     * GreetCardItem at selectedIndex; the cast holds because bindGreetData only adds GreetCardItem
     * entries.
     */
    void sendGreet(String tuid) {
        HashMap map = UserViewUtils.buildUserParams();
        map.put("tuid", tuid);

        if (items != null && items.size() > 0) {
            map.put("greet_id", "" + ((GreetCardItem)items.get(selectedIndex)).getData().getId());
        } else {
            // With no greetings, it returns before sending and without dismissing.
            return;
        }

        HttpApi.sendGet(DomainConfig.withApiHost("/social/autoreply/greet"), new RequestParams(map), new HttpResponseCallback<HttpBaseResponse>(
                HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.send_hi_failed);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response == null || response.getResult() != 1) {
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        UserViewUtils.showToast(response.getMsg() + "");
                    } else {
                        UserViewUtils.showToastRes(R.string.send_hi_failed);
                    }
                    return;
                }
                UserViewUtils.showToastRes(R.string.send_hi_success);
                if (sentListener != null) {
                    sentListener.onGreetSent();
                }
            }
        });
        // Dismisses right after the request is queued, without waiting for the response; the
        // callbacks still show toasts and notify sentListener later.
        dismiss();
    }

    void sendGreetToSelected() {
        // Example: uids 11 and 22 build "11,22,", and the substring drops the last comma, giving
        // "11,22".
        StringBuffer uids = new StringBuffer();
        if (selectedItems != null && selectedItems.size() > 0) {
            for(DynamicFeedItem cfgData : selectedItems) {
                uids.append(cfgData.getData().getUid());
                uids.append(",");
            }
            sendGreet(uids.substring(0, uids.length() - 1));
        }
    }

    public void setSentListener(GreetSentListener sentListener) {
        this.sentListener = sentListener;
    }

    /**
     * The list is stored by reference and read only when send is tapped.
     */
    public void setSelectedItems(List<DynamicFeedItem> selectedItems) {
        this.selectedItems = selectedItems;
    }


    /**
     * Called only after the greeting request returns result 1.
     */
    public interface GreetSentListener {
        void onGreetSent();
    }
}
