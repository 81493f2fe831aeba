/*
 * Builds and shows the menu of role actions for a room member. ActionFactory.buildActions turns
 * the member's seat role, room role and kick state, together with whether the current user is the
 * room master and whether the room is a live house, into a list of ActionItem, each holding a
 * title and a RoleChangeAction. The adapter lists each title as a row and passes the tapped item
 * to LiveActionListener.onActionSelected. A permanent speech ban entry is drawn in red; other rows
 * keep the text colours the layout gave them.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.room.state.BroadcastRole;
import com.zenroro.club.sv.room.state.KickOutState;
import com.zenroro.club.sv.room.state.RoleChangeAction;
import com.zenroro.club.sv.room.state.RoomRole;
import com.zenroro.club.sv.room.state.SpeechBanState;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class LiveActionAdapter extends BaseQuickAdapter<LiveActionAdapter.ActionItem, BaseViewHolder> {
    private LiveActionListener listener;

    public LiveActionAdapter(int layoutResId, List<ActionItem> data, LiveActionListener listener) {
        super(R.layout.action_live_room_item, data);

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActionItem item) {
        TextView tv_title = helper.getView(R.id.tv_title);

        tv_title.setText(item.getTitle());
        // The layout's original colours are stored in the view's tag on its first bind, so a
        // reused row that was turned red can be restored below.
        if (tv_title.getTag(R.id.tv_title) == null) {
            tv_title.setTag(R.id.tv_title, tv_title.getTextColors());
        }

        if (item.type == RoleChangeAction.TO_BANNED_SPEEK_FOREVER) {
            tv_title.setTextColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.red_a200));
        } else {
            tv_title.setTextColor((ColorStateList) tv_title.getTag(R.id.tv_title));
        }

        // The listener may be null, in which case taps do nothing.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onActionSelected(item);
            }
        });
    }

    /**
     * One menu entry: the title to show and the RoleChangeAction that the listener receives when
     * it is tapped.
     */
    public static class ActionItem {
        String normalTitle;
        String alternateTitle;

        /**
         * 1, the default, makes getTitle return normalTitle; only 0 picks alternateTitle. The
         * factory below sets neither titleMode nor alternateTitle.
         */
        int titleMode = 1;

        RoleChangeAction type;

        public RoleChangeAction getType() {
            return type;
        }

        public String getTitle() {
            if (titleMode == 0) return alternateTitle;
            return normalTitle;
        }
    }

    public static class ActionFactory {
        /**
         * Entries come in a fixed order: seat action, then manager action, then kick; a null from
         * any helper is skipped, so the list holds zero to three items. For example, the master
         * looking at a BROADCAST member whose room role is USER and whose kick state is KICK_OUT
         * gets remove audience, set manager and kick out.
         */
        public static List<ActionItem> buildActions(BroadcastRole role, RoomRole roomRole, SpeechBanState banState, KickOutState kikState) {
            List<ActionItem> actions = new ArrayList<>();

            ActionItem bcItem = userAction(role);
            if (bcItem != null) {
                actions.add(bcItem);
            }

            //管理员
            ActionItem adminItem = managerAction(roomRole);
            if (adminItem != null) {
                actions.add(adminItem);
            }

            //踢出房间
            ActionItem kickItem = kickAction(role, kikState);
            if (kickItem != null) {
                actions.add(kickItem);
            }

            return actions;
        }

        /**
         * Switching on a null role throws NullPointerException. USER gets set audience only when
         * the current user is master and the room is not a live house; BROADCAST always gets
         * remove audience; MASTER and any other value give null.
         */
        static ActionItem userAction(BroadcastRole role) {
            ActionItem bcItem = null;
            switch (role) {
                case USER://观众
                    if (RoomInfoCache.getInstance().isMaster() && !RoomInfoCache.getInstance().isLiveHouse()) {
                        bcItem = new ActionItem();
                        bcItem.normalTitle = UserViewUtils.getString4(R.string.set_audience);
                        bcItem.type = RoleChangeAction.TO_AUDIENCE;
                    }

                    break;
                case MASTER:
                    break;
                case BROADCAST:
                    bcItem = new ActionItem();
                    bcItem.normalTitle = UserViewUtils.getString4(R.string.remove_audience);
                    bcItem.type = RoleChangeAction.REMOVE_AUDIENCE;
                    break;
            }

            return bcItem;
        }

        /**
         * Kick is offered only when the state is KICK_OUT and the role is USER, MASTER or
         * BROADCAST; otherwise the result is null.
         */
        static ActionItem kickAction(BroadcastRole role, KickOutState kickState) {
            ActionItem bcItem = null;
            switch (role) {
                case USER:
                case MASTER:
                case BROADCAST:
                    if (kickState == KickOutState.KICK_OUT) {
                        bcItem = new ActionItem();
                        bcItem.normalTitle = UserViewUtils.getString4(R.string.hila_kick_out);
                        bcItem.type = RoleChangeAction.TO_KICK_OUT;
                    }
                    break;
            }

            return bcItem;
        }

        /**
         * Only the room master gets an entry: a USER can be promoted and a MANAGER demoted, while
         * any other room role gives null.
         */
        static ActionItem managerAction(RoomRole role) {
            ActionItem bcItem = null;
            if (RoomInfoCache.getInstance().isMaster()){
                switch (role) {
                    case USER:
                        bcItem = new ActionItem();
                        bcItem.normalTitle = UserViewUtils.getString4(R.string.set_manager);
                        bcItem.type = RoleChangeAction.TO_MANAGER;
                        break;
                    case MANAGER:
                        bcItem = new ActionItem();
                        bcItem.normalTitle = UserViewUtils.getString4(R.string.remove_manager);
                        bcItem.type = RoleChangeAction.REMOVE_MANAGER;
                        break;
                    default:
                        break;
                }
            }

            return bcItem;
        }
    }
}
