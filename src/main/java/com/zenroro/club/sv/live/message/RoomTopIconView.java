/*
 * Shows a row of timed icons at the top of a live room inside a looping banner, which is inflated
 * from a view stub on the first bind. Callers push icons through bind, showLiveToTop or
 * showIconWithUrl. updateIcon keeps at most one entry per type and refreshes that entry in place.
 * Each type owns one shared countdown group in a SparseArray, and bound holders hang a listener on
 * it to draw the remaining time. When a countdown ends, a timed icon is dropped from the list,
 * while a red bag switches to its grab label and posts a chat notice.
 */
package com.zenroro.club.sv.live.message;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.bean.live.RoomTopIcon;
import com.zenroro.club.sv.live.contract.DismissListener;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.StubViewCallback;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RoomTopIconView implements StubViewCallback<RoomTopIcon> {
    // icon types: red bag, live-to-top, icon loaded from a url
    private static final int TYPE_RED_BAG = 1;
    private static final int TYPE_LIVE_TO_TOP = 2;
    private static final int TYPE_USER_ICON = 3;

    private Banner banner;
    private TopIconAdapter adapter;
    /**
     * Countdown groups keyed by icon type. A group stays in the array after it is cancelled, and
     * the next bind of that type reuses it.
     */
    private SparseArray<IconTimerGroup> timers;
    /**
     * This is the same list object the adapter was built with, so an edit here followed by
     * notifyDataSetChanged is what the banner shows. It is created together with timers on the
     * first bind and is null before that.
     */
    private List<RoomTopIcon> icons;
    private LivePkView callback;
    /**
     * Set on the first bind. After that, bind reuses the banner, adapter and lists instead of
     * inflating again.
     */
    private boolean inflated = false;
    private ViewStub viewStub;
    private View rootView;
    private boolean hidePending;
    private OnBannerListener bannerListener;

    public RoomTopIconView(LivePkView callback, OnBannerListener bannerListener) {
        this.callback = callback;
        this.bannerListener = bannerListener;
    }

    /**
     * Holds one CountDownTimer per icon type plus the listeners of every holder currently showing
     * that type, so several banner pages of the same icon tick together.
     */
    private static class IconTimerGroup {
        CountDownTimer timer;
        List<TimerListener> listeners;

        /**
         * The argument counts seconds, since it is multiplied by 1000, and ticks come each second.
         * With reset false a running timer is kept, so rebinding a holder does not restart the
         * countdown. With reset true the old timer is cancelled, but the listener list is kept and
         * moves to the new timer. Example: start4(30, false) with no timer runs 30000 ms, and a
         * second call with 10 while it runs changes nothing.
         */
        private void start4(int delyMs, boolean reset) {
            if (reset && timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timer == null) {
                timer = new CountDownTimer(delyMs * 1000, 1000) {
                    @Override
                    public void onFinish() {
                        if (listeners != null) {
                            for (TimerListener listener : listeners) {
                                listener.onFinish();
                            }
                        }
                        // Clearing both lets the next start4 build a fresh timer and drops the
                        // holders of the finished run, so a holder must be bound again to hear the
                        // next countdown.
                        timer = null;
                        listeners = null;
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (listeners != null) {
                            for (TimerListener listener : listeners) {
                                listener.onTick(millisUntilFinished);
                            }
                        }
                    }
                };
                timer.start();
            }
        }

        public void addListener(TimerListener listener) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            // Each bound holder keeps at most one listener here. The list only empties when the
            // timer finishes or cancel() is called.
            listeners.add(listener);
        }

        public void removeListener(TimerListener listener) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }

        /**
         * Stops the ticks and drops all listeners. onFinish is not called, so a cancelled group
         * neither removes its icon nor posts a notice.
         */
        public void cancel() {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            listeners = null;
        }
    }

    private interface TimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }

    /**
     * Holder for one banner page. group and listener record where the holder is subscribed, so
     * detach can unsubscribe it on rebind.
     */
    private static class IconViewHolder extends RecyclerView.ViewHolder {
        public IconViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.banner_item_live_top_icon);
            num = itemView.findViewById(R.id.banner_item_live_top_num);
            timer = itemView.findViewById(R.id.banner_item_live_top_timer);
        }

        ImageView icon;
        TextView num;
        TextView timer;
        IconTimerGroup group;
        TimerListener listener;
    }

    private class TopIconAdapter extends BannerAdapter<RoomTopIcon, IconViewHolder> {

        public TopIconAdapter(List<RoomTopIcon> datas) {
            super(datas);
        }

        /**
         * Reuses or creates the group for this type, starts it only if it is idle, then subscribes
         * a listener that writes to this holder. The time passed in matters only when no timer for
         * the type is running.
         */
        private void startCountdown(final int type, final IconViewHolder holder, int time) {
            IconTimerGroup tg = timers.get(type);
            if (tg == null) {
                tg = new IconTimerGroup();
                timers.put(type, tg);
            }
            tg.start4(time, false);
            holder.group = tg;
            holder.listener = new TimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.timer.setText(TimeUtil.formatTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // A timed icon ends by removing the first entry of its type. The break right
                    // after the remove keeps the for-each from touching the changed list. If
                    // another listener on the same group already removed the entry, nothing is
                    // refreshed.
                    if(type != TYPE_RED_BAG) {
                        holder.timer.setText(TimeUtil.formatTime(0));
                        boolean removed = false;
                        for (RoomTopIcon ri : icons) {
                            if (ri.getType() == type) {
                                icons.remove(ri);
                                removed = true;
                                break;
                            }
                        }
                        if (!removed) {
                            return;
                        }
                        notifyDataSetChanged();
                        banner.setIndicatorPageChange();
                        // Only the url icon type also calls hideWheelSurf on the live view.
                        if (type == TYPE_USER_ICON) {
                            if (callback != null) {
                                callback.hideWheelSurf();
                            }
                        }
                    }else{
                        holder.timer.setText("开抢");
                        // Several holders can listen on the red bag group. The first one to run
                        // sets every pending red bag time to zero, so later listeners find nothing
                        // expired and the chat notice is posted once.
                        boolean expired = false;
                        for (RoomTopIcon ri : icons) {
                            if (ri.getType() == TYPE_RED_BAG && ri.getTime() > 0) {
                                ri.setTime(0);
                                expired = true;
                            }
                        }
                        if (expired && callback != null) {
                            callback.addSimpleMessage(ChatMessageType.RedBagSended, "0", null,
                                    "人气红包开抢了！点我>>");
                        }
                    }

                }
            };
            tg.addListener(holder.listener);
        }

        /**
         * Matches by type. A known type gets its count and time replaced and, if a group exists,
         * its timer restarted with the new seconds. An unknown type is appended at the end.
         */
        public void updateIcon(RoomTopIcon iconInfo) {
            for (int i = 0; i < icons.size(); i++) {
                RoomTopIcon ri = icons.get(i);
                if (ri.getType() == iconInfo.getType()) {
                    ri.setNum(iconInfo.getNum());
                    ri.setTime(iconInfo.getTime());
                    notifyDataSetChanged();
                    banner.setIndicatorPageChange();
                    IconTimerGroup tg = timers.get(iconInfo.getType());
                    if (tg != null) {
                        tg.start4(iconInfo.getTime(), true);
                    }
                    return;
                }
            }

            icons.add(iconInfo);
            notifyDataSetChanged();
            banner.setIndicatorPageChange();
        }


        /**
         * Unsubscribes a recycled holder from its previous group, so an old countdown no longer
         * writes into a view that now shows other data.
         */
        private void detach(IconViewHolder holder) {
            if (holder.group != null) {
                holder.group.removeListener(holder.listener);
                holder.group = null;
                holder.listener = null;
            }
        }

        @Override
        public void onBindView(IconViewHolder holder, RoomTopIcon data, final int position, int size) {
            // This must run before any early return below, including the red bag grab-label path,
            // so that a holder never stays subscribed to the wrong group.
            detach(holder);
            // A red bag whose time is zero or less shows the grab label on every bind. It starts
            // no countdown.
            if (data.getType() == TYPE_RED_BAG) {
                holder.icon.setImageResource(R.drawable.red_bag_icon);
                // The count badge shows only for two or more red bags. A count of 1 or 0 hides it.
                if (data.getNum() > 1) {
                    holder.num.setVisibility(View.VISIBLE);
                    holder.num.setText(data.getNum() + "");
                } else {
                    holder.num.setVisibility(View.GONE);
                }
                if (data.getTime() <= 0) {
                    holder.timer.setText("开抢");
                    return;
                }
            } else {
                if (data.getType() == TYPE_LIVE_TO_TOP) {
                    holder.icon.setImageResource(R.drawable.live_to_top_icon);
                } else {
                    ImageLoader.loadPlaceholderImage(holder.icon, data.getIconUrl(),0);
                }

                holder.num.setVisibility(View.GONE);

            }
            startCountdown(data.getType(), holder, data.getTime());
        }

        @Override
        public IconViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item_live_top_icon, parent, false);
            return new IconViewHolder(v);
        }

    }

    /**
     * Cancels the type's group before removing the entry, so a running countdown cannot later fire
     * onFinish for an icon that is gone. Only the first entry of the type is removed, and the
     * banner is refreshed even when nothing matched. Does nothing before the first bind, when
     * icons is null.
     */
    private void removeIcon(int type){
        if (icons != null) {
            IconTimerGroup tg = timers.get(type);
            if (tg != null) {
                tg.cancel();
            }
            for (RoomTopIcon ri : icons) {
                if (ri.getType() == type) {
                    icons.remove(ri);
                    break;
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (banner != null) {
                banner.setIndicatorPageChange();
            }
        }
    }

    @Override
    public void onViewStubInflated(ViewStub viewStub, View root) {
        // bind needs both of these: the stub is inflated on the first bind and the banner is found
        // under root. This call must therefore arrive before any icon is bound.
        this.viewStub = viewStub;
        rootView = root;
    }

    public void showLiveToTop(int time) {
        // A time of zero or less clears the live-to-top icon instead of showing it.
        if (time <= 0) {
            removeIcon(TYPE_LIVE_TO_TOP);
            return;
        }
        RoomTopIcon ri = new RoomTopIcon();
        ri.setType(TYPE_LIVE_TO_TOP);
        ri.setTime(time);
        bind(ri,null);
    }

    public void showIconWithUrl(int time,String iconUrl){
        if (time <= 0) {
            removeIcon(TYPE_USER_ICON);
            return;
        }
        // This goes through the same bind path. An existing url icon keeps its slot, and
        // updateIcon replaces only its count and time.
        RoomTopIcon ri = new RoomTopIcon();
        ri.setType(TYPE_USER_ICON);
        ri.setTime(time);
        ri.setIconUrl(iconUrl);
        bind(ri,null);
    }

    /**
     * Hides the stub, stops the banner, cancels every group without removing it, and empties the
     * list. inflated stays true, so the next bind takes the update path and makes the stub visible
     * again.
     */
    public void reset() {
        if (viewStub != null) {
            viewStub.setVisibility(View.GONE);
        }
        if (banner != null) {
            banner.stop();
        }

        if (timers != null) {
            for (int i = 0; i < timers.size(); i++) {
                timers.valueAt(i).cancel();
            }
        }
        if (icons != null) {
            icons.clear();
            // adapter is set whenever icons is, since both are created in the same first bind.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stops and hides the banner view. The icon list and the countdown groups are left as
     * they are.
     */
    public void hideBanner() {
        if (banner != null) {
            banner.stop();
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(RoomTopIcon icon, DismissListener dismissListener) {
        // A red bag that arrives already at zero posts the chat notice right away, because no
        // countdown will run for it to finish.
        if (icon.getType() == TYPE_RED_BAG && icon.getTime() <= 0 && callback != null) {
            callback.addSimpleMessage(ChatMessageType.RedBagSended, "0", null,
                    "人气红包开抢了！点我>>");
        }
        if (!inflated) {
            inflated = true;
            // The banner is looked up under rootView after the stub inflates. The list starts with
            // this icon and is handed to the adapter, which reads it live.
            viewStub.inflate();
            banner = rootView.findViewById(R.id.live_top_icon_banner_inflate);
            timers = new SparseArray<>();
            icons = new ArrayList<>();
            icons.add(icon);
            adapter = new TopIconAdapter(icons);
            banner.setAdapter(adapter).setIndicator(new CircleIndicator(rootView.getContext()));
            banner.setOnBannerListener(bannerListener);
            banner.start();
        } else {
            // Undoes the GONE set by reset. Once a ViewStub has been inflated, it forwards
            // visibility changes to its inflated view.
            viewStub.setVisibility(View.VISIBLE);
            adapter.updateIcon(icon);
            banner.start();
        }

        // Checked after every bind, so a hide request also applies to the banner that was just
        // started.
        if (hidePending) {
            hideBanner();
        }
    }
}
