/*
 * Shows a full-height room management dialog whose ViewPager holds up to three pull-to-refresh
 * lists: users on the broadcast (connection) list, room managers, and chat-banned users. Each list
 * is filled by a GET request when its page is refreshed, and the chat list also pages by
 * load-more. Responses go through set/append helpers into the shared list fields, then into the
 * adapters, the count labels and an empty or network-error placeholder. Tapping an item's remove
 * button opens a confirmation dialog, which sends the matching remove or unban request and, on
 * success, drops that uid from the local list. Tab headers switch the ViewPager page, and the page
 * listener restyles the headers through selectTab; when hideBroadcast is set, the broadcast page
 * and header are left out, so the manager and chat pages become indices 0 and 1.
 */
package com.zenroro.club.sv.live.roommanager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.zenroro.club.sv.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.zenroro.club.sv.bean.LiveManageBean;
import com.zenroro.club.sv.bean.http.LiveBroadCasterResponse;
import com.zenroro.club.sv.bean.http.LiveChatResponse;
import com.zenroro.club.sv.bean.http.LiveManageResponse;
import com.zenroro.club.sv.common.utils.NetworkUtils;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.adapter.LiveBroadcastAdapter;
import com.zenroro.club.sv.live.adapter.LiveManageAdapter;
import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.find.adapter.ViewListAdapter;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, so the three tab headers and the bottom area all route into
 * onClick.
 */
public class RoomManagerDialog extends Dialog implements View.OnClickListener {
    private Window window;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Sent as the roomid parameter of each list request and of the manager remove and chat unban
     * requests; while it is unset, string concatenation sends the text "null", so setRoomId has to
     * come before any load.
     */
    private String roomId;
    /**
     * Holds the most recent confirmation dialog so its button lambdas can dismiss it; each call to
     * showRemoveConfirm builds a new one.
     */
    private CommonDialog confirmDialog;
    private ViewPager viewPager;
    private LinearLayout bottomLayout;
    /**
     * Index of the header currently styled as selected; starts at -1 so the first selectTab call,
     * with 0 from bindListeners, is never skipped as a repeat.
     */
    private int tabIndex = -1;

    private LinearLayout managerListLayout;
    private TextView managerListText;
    private TextView managerListNum;
    private TextView managerListLine;
    private SmartRefreshLayout managerRefreshLayout;
    private LiveManageAdapter managerAdapter;
    /**
     * Cleared and refilled in place rather than replaced; managerAdapter is built over this list
     * and is only notified after each change.
     */
    private List<LiveManageBean> managerList = new ArrayList<>();
    /**
     * Manager limit last reported by the server; 0 until the first successful load, and reused
     * when a local removal redraws the count label.
     */
    int managerMax = 0;
    private RecyclerView managerRecyclerView;

    private LinearLayout managerEmptyLayout;
    private ImageView managerEmptyImage;
    private TextView managerEmptyText;

    private LinearLayout chatListLayout;
    private TextView chatListText;
    private TextView chatListLine;
    private SmartRefreshLayout chatRefreshLayout;
    private LiveManageAdapter chatAdapter;
    /**
     * Grows page by page: page 1 clears it and later pages append to it.
     */
    private List<LiveManageBean> chatList = new ArrayList<>();
    private RecyclerView chatRecyclerView;

    private LinearLayout chatEmptyLayout;
    private ImageView chatEmptyImage;
    private TextView chatEmptyText;
    /**
     * When true, the broadcast tab and page are omitted, which changes the page indices that
     * onClick and selectTab work with.
     */
    private boolean hideBroadcast;

    /**
     * 1-based chat page last requested; a refresh resets it to 1, load-more increments it before
     * the request, and a failed load-more steps it back.
     */
    private int chatPage = 1;

    private LinearLayout broadcastListLayout;
    private TextView broadcastListText;
    private TextView broadcastListNum;
    private TextView broadcastListLine;
    private RelativeLayout broadcastLineLayout;
    private SmartRefreshLayout broadcastRefreshLayout;
    private LiveBroadcastAdapter broadcastAdapter;
    /**
     * Receives one blank LiveManageBean in initViews before the adapter is built; the first
     * successful broadcast load clears it.
     */
    private List<LiveManageBean> broadcastList = new ArrayList<>();
    /**
     * Starts at 6 and is replaced by the server's max on every successful broadcast load that
     * carries data.
     */
    int broadcastMax = 6;
    private RecyclerView broadcastRecyclerView;
    private LinearLayout broadcastEmptyLayout;
    private ImageView broadcastEmptyImage;
    private TextView broadcastEmptyText;

    /**
     * All views are found and wired immediately through initWindow, so hideBroadcast has to be
     * stored before that call, as initViews reads it to build the pages.
     */
    public RoomManagerDialog(Context context, boolean b, boolean hideBroadcast) {
        super(context, R.style.DialogStyleUP);
        this.context = context;
        this.hideBroadcast = hideBroadcast;
        initWindow(context);
    }

    /**
     * Sends the removal through LiveRoomApi rather than a direct GET here; only a non-null
     * response with result 1 removes the uid from the local list, and any other outcome leaves the
     * list as it is.
     */
    private void removeBroadcaster(final int uid) {
        LiveRoomApi.removeBroadcastWithCallback(uid + "", new ResultCallback<HttpBaseResponse>() {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response == null) {
                    return;
                }
                if (response.getResult() == 1) {
                    removeBroadcastItem(uid);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Asks the server to lift the chat ban of uid in this room, also passing the entry's mystery
     * flag; result 1 shows a success toast and drops the uid from chatList, another result shows
     * the server's message, and a transport failure shows the generic network error.
     */
    private void unbanChat(final int uid, final int mystery) {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("tuid", uid + "");
        map.put("roomid", roomId + "");
        map.put("mystery", mystery+"");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/chat/unbanChat"), new RequestParams(map), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(context.getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                if (res != null && res.getResult() == 1) {
                    UserViewUtils.showToast(UserViewUtils.getString(R.string.option_successful));
                    removeChatItem(uid);
                } else {
                    UserViewUtils.showToast(res.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server to revoke manager rights of uid in this room; result 1 shows a success toast
     * and drops the uid from managerList, another result shows the server's message, and a
     * transport failure shows the generic network error.
     */
    private void removeManager(final int uid) {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("target_uid", uid + "");
        map.put("roomid", roomId + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/admin/remove"), new RequestParams(map), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(context.getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                if (res != null && res.getResult() == 1) {
                    UserViewUtils.showToast(UserViewUtils.getString(R.string.remove_manager_sucess));
                    removeManagerItem(uid);
                } else {
                    UserViewUtils.showToast(res.getMsg());
                }
            }
        });
    }

    /**
     * Removes the first entry with a matching uid and redraws the label from the list size rather
     * than a server count; e.g. with 3 entries and broadcastMax 6, the label goes from 3 and 6 to
     * 2 and 6.
     */
    private void removeBroadcastItem(int uid) {
        for (LiveManageBean each : broadcastList) {
            if (each.getUid() == uid) {
                // The loop breaks right after removing, since continuing a for-each over a list it
                // has just changed could throw ConcurrentModificationException.
                broadcastList.remove(each);
                broadcastAdapter.notifyDataSetChanged();
                updateBroadcastCount(broadcastList.size(), broadcastMax);
                break;
            }
        }
        // Runs even when no uid matched, so an empty list always ends with the rows hidden and the
        // empty placeholder shown; type 2 is the broadcast page in updateEmptyState.
        if (broadcastList.size() <= 0) {
            broadcastRecyclerView.setVisibility(View.GONE);
            updateEmptyState(2, 1);
        }
    }

    /**
     * Works like removeBroadcastItem but redraws no count, since the chat header has no count
     * label; type 1 in updateEmptyState is the chat page.
     */
    private void removeChatItem(int uid) {
        for (LiveManageBean each : chatList) {
            if (each.getUid() == uid) {
                chatList.remove(each);
                chatAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (chatList.size() <= 0) {
            chatRecyclerView.setVisibility(View.GONE);
            updateEmptyState(1, 1);
        }
    }

    /**
     * Works like removeBroadcastItem, redrawing the manager label against managerMax; e.g. 2
     * managers with max 3 become 1 and 3 after one removal.
     */
    private void removeManagerItem(int uid) {
        for (LiveManageBean each : managerList) {
            if (each.getUid() == uid) {
                managerList.remove(each);
                managerAdapter.notifyDataSetChanged();
                updateManagerCount(managerList.size(), managerMax);
                break;
            }
        }
        if (managerList.size() <= 0) {
            managerRecyclerView.setVisibility(View.GONE);
            updateEmptyState(0, 1);
        }
    }


    /**
     * Replaces the broadcast rows with data, where null becomes an empty list, and shows the label
     * with the server's used count rather than the list size.
     */
    private void setBroadcastData(List<LiveManageBean> data, int used, int max) {
        broadcastList.clear();
        if (data != null) {
            broadcastList.addAll(data);
        }
        // Stored so later local removals can redraw the label against the same limit.
        broadcastMax = max;
        int dataSize = broadcastList.size();
        // The rows are made visible even for an empty list; loadBroadcasters decides the final
        // visibility right after this call.
        broadcastRecyclerView.setVisibility(View.VISIBLE);
        broadcastAdapter.replaceData(broadcastList);
        broadcastRecyclerView.setAdapter(broadcastAdapter);
        broadcastAdapter.notifyDataSetChanged();
        updateBroadcastCount(used, broadcastMax);
    }

    /*
     * 加载聊天列表
     */
    private boolean appendChatData(List<LiveManageBean> data) {
        // Page 1 replaces the list and later pages append; the return value tells loadChat whether
        // another page may exist, which is true only when this page brought at least 10 entries:
        // 10 gives true, 7 gives false, and null or none gives false.
        if (chatPage == 1) {
            chatList.clear();
        }
        if (data != null && data.size() > 0) {
            chatList.addAll(data);
            chatAdapter.notifyDataSetChanged();
            // Only a first page with rows hides the placeholder here; loadChat sets the page-1
            // empty state again afterwards from the final list size.
            if (chatPage == 1) {
                updateEmptyState(1, 0);
            }
            return data.size() < 10 ? false : true;
        } else {
            return false;
        }
    }

    /**
     * Refills managerList in place, with null data giving an empty list, stores max for later
     * removals and shows the server's used count against it.
     */
    private void setManagerData(List<LiveManageBean> data, int used, int max) {
        managerList.clear();
        if (data != null) {
            managerList.addAll(data);
        }
        managerAdapter.notifyDataSetChanged();
        managerMax = max;
        updateManagerCount(used, max);
    }

    /**
     * Fetches the whole broadcast list for roomId in one unpaged request, so a successful response
     * always ends the refresh with no more data to load.
     */
    private void loadBroadcasters() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("roomid", roomId + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/party/broadcastList"), new RequestParams(map), new HttpResponseCallback(LiveBroadCasterResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // A failed request hides the rows, shows the network-error placeholder (state 2)
                // and reports the refresh as failed.
                broadcastRecyclerView.setVisibility(View.GONE);
                updateEmptyState(2, 2);
                broadcastRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                broadcastRefreshLayout.finishRefreshWithNoMoreData();
                // A result other than 1 leaves the rows and placeholder unchanged; only the
                // refresh animation was finished above.
                if (res.getResult() == 1) {
                    LiveBroadCasterResponse result = (LiveBroadCasterResponse) res;
                    if (result.getData() != null) {
                        setBroadcastData(result.getData().getList(), result.getData().getUsed(), result.getData().getMax());
                    }
                    // Visibility is decided from the raw response because setBroadcastData always
                    // makes the rows visible, even for an empty list; null data or an empty list
                    // gives the empty placeholder.
                    if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                        broadcastEmptyLayout.setVisibility(View.GONE);
                        broadcastRecyclerView.setVisibility(View.VISIBLE);
                        updateEmptyState(2, 0);
                    } else {
                        broadcastRecyclerView.setVisibility(View.GONE);
                        updateEmptyState(2, 1);
                    }
                }
            }
        });
    }

    /**
     * Requests chat page chatPage for roomId; callers set chatPage first, and the callbacks read
     * it again to decide between finishing a refresh and finishing a load-more.
     */
    private void loadChat() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("page", chatPage + "");
        map.put("roomid", roomId + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/chat/getList"), new RequestParams(map), new HttpResponseCallback(LiveChatResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // A page-1 failure shows the network-error placeholder; a later page steps
                // chatPage back, e.g. a failed page 3 leaves it at 2 so the next load-more asks
                // for page 3 again.
                if (chatPage == 1) {
                    updateEmptyState(1, 2);
                    chatRefreshLayout.finishRefresh(false);
                } else {
                    chatPage--;
                    chatRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                boolean hasMore = false;
                // A non-1 result shows the server's message and counts as having no more pages;
                // the existing rows stay.
                if (res.getResult() == 1) {
                    LiveChatResponse result = (LiveChatResponse) res;
                    if (result.getData() != null) {
                        hasMore = appendChatData(result.getData().getList());
                    }
                } else {
                    hasMore = false;
                    UserViewUtils.showToast(res.getMsg());
                }
                // When hasMore is false the refresh or load-more is finished with the no-more-data
                // variant, which marks this list as fully loaded.
                if (chatPage == 1) {
                    if (hasMore) {
                        chatRefreshLayout.finishRefresh();
                    } else {
                        chatRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Page 1 always ends with the placeholder matching the list: hidden when rows
                    // exist, the empty placeholder otherwise.
                    updateEmptyState(1, chatList.size() > 0 ? 0 : 1);
                } else {
                    if (hasMore) {
                        chatRefreshLayout.finishLoadMore();
                    } else {
                        chatRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * Fetches all managers of the room in one unpaged request, so a successful response ends the
     * refresh with no more data.
     */
    private void loadManagers() {
        HashMap<String, String> map = UserViewUtils.buildUserParams();
        map.put("roomid", roomId + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/admin/get"), new RequestParams(map), new HttpResponseCallback(LiveManageResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // A failed request hides the rows, shows the network-error placeholder and reports
                // the refresh as failed.
                managerRecyclerView.setVisibility(View.GONE);
                updateEmptyState(0, 2);
                managerRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(HttpBaseResponse res) {
                managerRefreshLayout.finishRefreshWithNoMoreData();
                if (res.getResult() == 1) {
                    LiveManageResponse result = (LiveManageResponse) res;
                    // With a data block present, rows are shown only when its list is non-empty; a
                    // null data block hides the rows and shows the empty placeholder. A result
                    // other than 1 changes nothing.
                    if (result.getData() != null) {
                        setManagerData(result.getData().getList(), result.getData().getUsed(), result.getData().getMax());
                        if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                            managerRecyclerView.setVisibility(View.VISIBLE);
                            updateEmptyState(0, 0);
                        }
                        updateManagerCount(result.getData().getUsed(), result.getData().getMax());
                    } else {
                        managerRecyclerView.setVisibility(View.GONE);
                        updateEmptyState(0, 1);
                    }
                }
            }
        });
    }

    /**
     * Sets the content layout, sizes the window, creates the inflater that initViews needs, then
     * builds the views and only after that attaches listeners and styles the first tab; the order
     * matters because each step uses what the one before created.
     */
    private void initWindow(Context context) {
        window = getWindow();
        window.setContentView(R.layout.dialog_live_room_manager_layout);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is CachedSizes.cachedRatio truncated to an int, while the height fills the
        // parent.
        wl.width = (int) CachedSizes.cachedRatio;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        inflater = LayoutInflater.from(context);
        initViews();
        bindListeners();
    }

    /**
     * Hooks the three tab headers to onClick, shows the manager count with 0 and 0, and styles
     * index 0 as selected, which is managers when the broadcast tab is hidden and broadcast
     * otherwise.
     */
    private void bindListeners() {
        managerListLayout.setOnClickListener(this);
        chatListLayout.setOnClickListener(this);
        broadcastListLayout.setOnClickListener(this);
        updateManagerCount(0, 0);
        selectTab(0);
    }

    /**
     * Finds the header views in the dialog layout, inflates one refresh layout per list with its
     * placeholder and RecyclerView, then builds the ViewPager page list; the order pages are added
     * in sets the indices that onClick and selectTab assume.
     */
    private void initViews() {
        bottomLayout = (LinearLayout) findViewById(R.id.manager_bottom_layout);
        bottomLayout.setOnClickListener(this);

        managerListLayout = (LinearLayout) findViewById(R.id.live_room_manager_list_layout);
        managerListText = (TextView) findViewById(R.id.live_room_manager_list);
        managerListNum = (TextView) findViewById(R.id.live_room_manager_list_num);
        managerListLine = (TextView) findViewById(R.id.live_room_manager_list_line);

        chatListLayout = (LinearLayout) findViewById(R.id.live_room_manager_chat_list_layout);
        chatListText = (TextView) findViewById(R.id.live_room_manager_chat_list);
        chatListLine = (TextView) findViewById(R.id.live_room_manager_chat_list_line);

        broadcastListLayout = (LinearLayout) findViewById(R.id.live_room_broadcast_list_layout);
        broadcastListText = (TextView) findViewById(R.id.live_room_broadcast_list);
        broadcastListNum = (TextView) findViewById(R.id.live_room_broadcast_list_num);
        broadcastListLine = (TextView) findViewById(R.id.live_room_broadcast_list_line);
        // The formatted label is then overwritten by fixed text chosen by room kind, so until data
        // arrives it reads "(0/6)" for an audio party and "(0/5)" otherwise.
        updateBroadcastCount(0, broadcastMax);
        if (RoomInfoCache.getInstance().isAudioParty()) {
            broadcastListNum.setText("(0/6)");
        } else {
            broadcastListNum.setText("(0/5)");
        }
        broadcastLineLayout = (RelativeLayout) findViewById(R.id.live_room_broadcast_list_line_layout);

        // Inflated without a parent; it becomes a page only when added to viewList below.
        broadcastRefreshLayout = (SmartRefreshLayout)inflater.inflate(R.layout.live_room_manager_list, null);
        broadcastEmptyLayout = (LinearLayout) broadcastRefreshLayout.findViewById(R.id.no_content);
        broadcastEmptyImage = (ImageView) broadcastRefreshLayout.findViewById(R.id.no_content_img);
        broadcastEmptyText = (TextView) broadcastRefreshLayout.findViewById(R.id.no_content_text);
        broadcastRecyclerView = (RecyclerView) broadcastRefreshLayout.findViewById(R.id.live_room_manage_listview);
        broadcastRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadBroadcasters();
            }
        });
        // A blank entry, so the adapter starts with one row until the first successful load clears
        // the list.
        broadcastList.add(new LiveManageBean());
        broadcastAdapter = new LiveBroadcastAdapter(true, true, broadcastList, context);
        // The avatar opens the user's profile and the remove button asks for confirmation with tab
        // 1, the broadcast list; position indexes broadcastList directly.
        broadcastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.live_manage_list_item_photo) {
                    openUserProfile(broadcastList.get(position));
                } else if (view.getId() == R.id.live_manage_list_item_remove) {
                    confirmRemove(1, position);
                }
            }
        });

        broadcastRecyclerView.setLayoutManager(new SmoothLinearLayoutManager(context));
        broadcastRecyclerView.setAdapter(broadcastAdapter);

        // The manager page uses the same list layout as the broadcast page, with its own
        // placeholder views looked up further down.
        managerRefreshLayout = (SmartRefreshLayout)inflater.inflate(R.layout.live_room_manager_list, null);
        managerRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadManagers();
            }
        });
        managerRecyclerView = (RecyclerView) managerRefreshLayout.findViewById(R.id.live_room_manage_listview);
        managerRecyclerView.setLayoutManager(new SmoothLinearLayoutManager(context));
        managerAdapter = new LiveManageAdapter(true, true, managerList, context);
        managerRecyclerView.setAdapter(managerAdapter);
        // Same click mapping as the broadcast list, with tab 0 for the confirmation.
        managerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.live_manage_list_item_photo) {
                    openUserProfile(managerList.get(position));
                } else if (view.getId() == R.id.live_manage_list_item_remove) {
                    confirmRemove(0, position);
                }
            }
        });
        managerEmptyLayout = (LinearLayout) managerRefreshLayout.findViewById(R.id.no_content);
        managerEmptyImage = (ImageView) managerRefreshLayout.findViewById(R.id.no_content_img);
        managerEmptyText = (TextView) managerRefreshLayout.findViewById(R.id.no_content_text);

        // The chat page uses its own layout, whose RecyclerView has a different id from the other
        // two pages.
        chatRefreshLayout = (SmartRefreshLayout)inflater.inflate(R.layout.live_room_chat_list, null);

        chatRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts paging from page 1, so appendChatData clears the old
                // rows.
                chatPage = 1;
                loadChat();
            }
        });
        chatRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the failure path in loadChat undoes it.
                chatPage++;
                loadChat();
            }
        });

        chatRecyclerView = (RecyclerView) chatRefreshLayout.findViewById(R.id.live_room_chat_listview);
        chatRecyclerView.setLayoutManager(new SmoothLinearLayoutManager(context));
        chatAdapter = new LiveManageAdapter(true, false, chatList, context);
        chatRecyclerView.setAdapter(chatAdapter);
        // Same click mapping as the other lists, with tab 2, which leads to a chat unban.
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.live_manage_list_item_photo) {
                    openUserProfile(chatList.get(position));
                } else if (view.getId() == R.id.live_manage_list_item_remove) {
                    confirmRemove(2, position);
                }
            }
        });

        chatEmptyLayout = (LinearLayout) chatRefreshLayout.findViewById(R.id.no_content);
        chatEmptyImage = (ImageView) chatRefreshLayout.findViewById(R.id.no_content_img);
        chatEmptyText = (TextView) chatRefreshLayout.findViewById(R.id.no_content_text);

        List<View> viewList = new ArrayList<>();
        // Page order is broadcast, manager, chat, with broadcast left out when hidden; the header
        // and underline of the broadcast tab are hidden with it.
        if (hideBroadcast) {
            broadcastListLayout.setVisibility(View.GONE);
            broadcastLineLayout.setVisibility(View.GONE);
        } else {
            broadcastListLayout.setVisibility(View.VISIBLE);
            broadcastLineLayout.setVisibility(View.VISIBLE);
            viewList.add(broadcastRefreshLayout);
        }
        viewList.add(managerRefreshLayout);
        viewList.add(chatRefreshLayout);

        viewPager = (ViewPager) findViewById(R.id.live_room_manager_viewpager);
        viewPager.setAdapter(new ViewListAdapter(viewList));
        // Page changes, whether by swipe or by header click, reach PageChangeListener, which
        // restyles the headers.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setCurrentItem(0);
    }

    /**
     * Entries whose mystery flag is 1 open nothing; others open the user's profile by uid and
     * appface.
     */
    private void openUserProfile(LiveManageBean manageBean) {
        if (manageBean.getMystery() == 1) {
            return;
        }
        Navigator.startUserInfo(context, manageBean.getUid(), manageBean.getAppface());
    }

    /*
     * tab
     * 0, 管理员
     * 1，连线用户
     * 2，聊天
     */
    private void confirmRemove(int tab, int position) {
        // Maps the tab code of the click handlers to the request type of showRemoveConfirm: tab 0
        // gives type 0 (manager), tab 2 gives type 2 (chat unban), and the only other tab passed
        // here, 1, gives type 1 (broadcaster), each with its own confirmation text.
        String text = "";
        LiveManageBean manageBean = null;
        int type = 2;
        if (tab == 0) {
            manageBean = managerList.get(position);
            text = UserViewUtils.getString(R.string.manger_remove_amdin);
            type = 0;
        } else if (tab == 2) {
            manageBean = chatList.get(position);
            text = UserViewUtils.getString(R.string.banned_remove_amdin);
            type = 2;
        } else {
            manageBean = broadcastList.get(position);
            text = UserViewUtils.getString(R.string.broadcast_remove_amdin);
            type = 1;
        }
        showRemoveConfirm(type, text, manageBean);
    }

    /**
     * Fills num and then max into the live_manage_list_set format; e.g. 2 and 6 are placed into
     * its two placeholders in that order.
     */
    private void updateBroadcastCount(int num, int max) {
        String format = context.getResources().getString(R.string.live_manage_list_set);
        String result = String.format(format, num, max);
        broadcastListNum.setText(result);
    }

    /**
     * Uses the same format as the broadcast count; setting plain text here also drops any bold
     * span that setTextBold put on this label.
     */
    private void updateManagerCount(int num, int max) {
        String format = context.getResources().getString(R.string.live_manage_list_set);
        String result = String.format(format, num, max);
        managerListNum.setText(result);
    }

    /*
    * type:
    * 0，管理员
    * 1，聊天
    * 2，连线用户
    * emptyState:
    * 0, none empty
    * 1, is empty
    * 2, net error
    * */
    private void updateEmptyState(int type, int emptyState) {
        // Any type or state outside the documented codes changes nothing, and state 0 only hides
        // the placeholder; callers show or hide the RecyclerView themselves.
        if (type == 0) {
            if (emptyState == 0) {
                managerEmptyLayout.setVisibility(View.GONE);
            } else if (emptyState == 1) {
                managerEmptyLayout.setVisibility(View.VISIBLE);
                managerEmptyImage.setImageResource(R.drawable.no_content_hall);
                managerEmptyText.setText(UserViewUtils.getString(R.string.empty_data));
            } else if (emptyState == 2) {
                managerEmptyLayout.setVisibility(View.VISIBLE);
                managerEmptyImage.setImageResource(R.drawable.no_content_net);
                managerEmptyText.setText(UserViewUtils.getString(R.string.network_unavailable));
            }
        } else if (type == 1) {
            if (emptyState == 0) {
                chatEmptyLayout.setVisibility(View.GONE);
            } else if (emptyState == 1) {
                chatEmptyLayout.setVisibility(View.VISIBLE);
                chatEmptyImage.setImageResource(R.drawable.no_content_hall);
                chatEmptyText.setText(UserViewUtils.getString(R.string.empty_data));
            } else if (emptyState == 2) {
                chatEmptyLayout.setVisibility(View.VISIBLE);
                chatEmptyImage.setImageResource(R.drawable.no_content_net);
                chatEmptyText.setText(UserViewUtils.getString(R.string.network_unavailable));
            }
        } else if (type == 2) {
            if (emptyState == 0) {
                broadcastEmptyLayout.setVisibility(View.GONE);
            } else if (emptyState == 1) {
                broadcastEmptyLayout.setVisibility(View.VISIBLE);
                broadcastEmptyImage.setImageResource(R.drawable.no_content_hall);
                broadcastEmptyText.setText(UserViewUtils.getString(R.string.empty_data));
            } else if (emptyState == 2) {
                broadcastEmptyLayout.setVisibility(View.VISIBLE);
                broadcastEmptyImage.setImageResource(R.drawable.no_content_net);
                broadcastEmptyText.setText(UserViewUtils.getString(R.string.network_unavailable));
            }
        }
    }

    /**
     * Wraps the view's current text in a bold or normal StyleSpan over its whole length; since it
     * copies the current text, it has to run after the text is set, and a later plain setText
     * undoes it.
     */
    private void setTextBold(TextView view, boolean bold) {
        String text = view.getText().toString();
        SpannableString sp = new SpannableString(text);
        if (bold) {
            StyleSpan sb = new StyleSpan(Typeface.BOLD);
            sp.setSpan(sb, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            StyleSpan sb = new StyleSpan(Typeface.NORMAL);
            sp.setSpan(sb, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(sp);
    }

    /**
     * Builds a fresh dialog on each call that does not close on an outside touch; the entry is
     * captured in the lambda, so the request uses the uid chosen at click time even if the list
     * changes meanwhile.
     */
    private void showRemoveConfirm(final int type, String text, final LiveManageBean bean) {

        confirmDialog = new CommonDialog(context);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setMessage(text);
        confirmDialog.setPositiveButton(context.getResources().getString(R.string.ok), (v) -> {
            // The dialog is dismissed before the network check, so a missing connection still
            // closes it.
            confirmDialog.dismiss();
            // A network type of -1 is handled as no connection: a toast is shown and no request is
            // sent.
            if (NetworkUtils.getNetworkType(context) == -1) {
                UserViewUtils.showToast(UserViewUtils.getString(R.string.network_unavailable));
                return;
            }
            // Type 0 removes a manager, type 1 a broadcaster, and any other value unbans chat with
            // the entry's mystery flag.
            if (type == 0) {
                removeManager(bean.getUid());
            } else if (type == 1) {
                removeBroadcaster(bean.getUid());
            } else {
                unbanChat(bean.getUid(), bean.getMystery());
            }
        });
        confirmDialog.setNegativeButton(context.getResources().getString(R.string.cancel), (v) -> {
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    /*
    *
    * index:
    * 隐藏连线列表时：0 管理员，1 聊天
    * 否则：0 连线列表，1 管理员，2 聊天
    *  */
    private void selectTab(int index) {
        // Selecting the index already styled returns early, so headers are restyled only on an
        // actual change.
        if (index == tabIndex) {
            return;
        }
        tabIndex = index;
        // Hidden mode: 0 highlights managers and 1 highlights chat; the broadcast header is greyed
        // in both cases even though it is hidden, and other indices only update tabIndex.
        if (hideBroadcast) {
            if (index == 0) {
                broadcastListText.setTextColor(context.getResources().getColor(R.color.gray_99));
                broadcastListLine.setVisibility(View.INVISIBLE);
                setTextBold(broadcastListText, false);
                setTextBold(broadcastListNum, false);
                broadcastListNum.setTextColor(context.getResources().getColor(R.color.gray_99));

                managerListText.setTextColor(context.getResources().getColor(R.color.black));
                managerListLine.setVisibility(View.VISIBLE);
                setTextBold(managerListText, true);
                setTextBold(managerListNum, true);
                managerListNum.setTextColor(context.getResources().getColor(R.color.black));

                chatListText.setTextColor(context.getResources().getColor(R.color.gray_99));
                chatListLine.setVisibility(View.INVISIBLE);
                setTextBold(chatListText, false);
            } else if (index == 1) {
                broadcastListText.setTextColor(context.getResources().getColor(R.color.gray_99));
                broadcastListLine.setVisibility(View.INVISIBLE);
                setTextBold(broadcastListText, false);
                setTextBold(broadcastListNum, false);
                broadcastListNum.setTextColor(context.getResources().getColor(R.color.gray_99));

                managerListText.setTextColor(context.getResources().getColor(R.color.gray_99));
                managerListLine.setVisibility(View.INVISIBLE);
                setTextBold(managerListText, false);
                setTextBold(managerListNum, false);
                managerListNum.setTextColor(context.getResources().getColor(R.color.gray_99));

                chatListText.setTextColor(context.getResources().getColor(R.color.black));
                chatListLine.setVisibility(View.VISIBLE);
                setTextBold(chatListText, true);
            }
            return;
        }

        // Normal mode: the selected header turns black with its underline visible and bold text,
        // the others turn grey with the underline invisible; the broadcast and manager count
        // labels follow their headers, while chat has no count label.
        if (index == 0) {
            broadcastListText.setTextColor(context.getResources().getColor(R.color.black));
            broadcastListLine.setVisibility(View.VISIBLE);
            setTextBold(broadcastListText, true);
            setTextBold(broadcastListNum, true);
            broadcastListNum.setTextColor(context.getResources().getColor(R.color.black));

            managerListText.setTextColor(context.getResources().getColor(R.color.gray_99));
            managerListLine.setVisibility(View.INVISIBLE);
            setTextBold(managerListText, false);
            setTextBold(managerListNum, false);
            managerListNum.setTextColor(context.getResources().getColor(R.color.gray_99));

            chatListText.setTextColor(context.getResources().getColor(R.color.gray_99));
            chatListLine.setVisibility(View.INVISIBLE);
            setTextBold(chatListText, false);
        } else if (index == 1) {
            broadcastListText.setTextColor(context.getResources().getColor(R.color.gray_99));
            broadcastListLine.setVisibility(View.INVISIBLE);
            setTextBold(broadcastListText, false);
            setTextBold(broadcastListNum, false);
            broadcastListNum.setTextColor(context.getResources().getColor(R.color.gray_99));

            managerListText.setTextColor(context.getResources().getColor(R.color.black));
            managerListLine.setVisibility(View.VISIBLE);
            setTextBold(managerListText, true);
            setTextBold(managerListNum, true);
            managerListNum.setTextColor(context.getResources().getColor(R.color.black));

            chatListText.setTextColor(context.getResources().getColor(R.color.gray_99));
            chatListLine.setVisibility(View.INVISIBLE);
            setTextBold(chatListText, false);
        } else if (index == 2) {
            broadcastListText.setTextColor(context.getResources().getColor(R.color.gray_99));
            broadcastListLine.setVisibility(View.INVISIBLE);
            setTextBold(broadcastListText, false);
            setTextBold(broadcastListNum, false);
            broadcastListNum.setTextColor(context.getResources().getColor(R.color.gray_99));

            managerListText.setTextColor(context.getResources().getColor(R.color.gray_99));
            managerListLine.setVisibility(View.INVISIBLE);
            setTextBold(managerListText, false);
            setTextBold(managerListNum, false);
            managerListNum.setTextColor(context.getResources().getColor(R.color.gray_99));

            chatListText.setTextColor(context.getResources().getColor(R.color.black));
            chatListLine.setVisibility(View.VISIBLE);
            setTextBold(chatListText, true);
        }
    }

    /**
     * Stores the room used by later requests, then passes each of the three refresh layouts to
     * SmartRefreshHelper.reset; it should run before any list loads, since each load reads roomId.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
        SmartRefreshHelper.reset(broadcastRefreshLayout);
        SmartRefreshHelper.reset(managerRefreshLayout);
        SmartRefreshHelper.reset(chatRefreshLayout);
    }

    @Override
    public void onClick(View v) {
        // In hidden mode the pages are manager 0 and chat 1, so the header ids map to those; the
        // bottom area closes the dialog in both modes.
        int id = v.getId();
        if (hideBroadcast) {
            if (id == R.id.live_room_manager_list_layout) {
                viewPager.setCurrentItem(0);
            } else if (id == R.id.live_room_manager_chat_list_layout) {
                viewPager.setCurrentItem(1);
            } else if (id == R.id.manager_bottom_layout) {
                dismiss();
            }
            return;
        }
        // Normal mode: broadcast is page 0, managers page 1 and chat page 2, matching the order
        // built in initViews.
        switch (id) {
            case R.id.manager_bottom_layout:
                dismiss();
                break;
            case R.id.live_room_manager_list_layout:
                viewPager.setCurrentItem(1);
                break;
            case R.id.live_room_broadcast_list_layout:
                viewPager.setCurrentItem(0);
                break;
            case R.id.live_room_manager_chat_list_layout:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Only page selection matters here; it forwards the new page index to selectTab, whose index
     * scheme matches the ViewPager page order built in initViews for both modes.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {
            selectTab(index);
        }
    }

}
