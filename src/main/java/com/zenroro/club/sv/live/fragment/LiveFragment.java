/*
 * Shows a live-room screen whose main area is a two-page pager: page 0 is an empty fragment and
 * page 1 is the room layer (chat) fragment, which opens first. The LiveRoomView listener set from
 * outside is handed to the chat page when that page is created or restored. Page selections are
 * forwarded to the listener as setRecording(true) for page 0 and setRecording(false) otherwise.
 * The title marquee is released when the fragment is destroyed.
 */
package com.zenroro.club.sv.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.room.view.marquee.MarqueeTextView2;
import com.zenroro.club.sv.base.ui.view.RippleBackground;
import com.zenroro.club.sv.live.contract.LiveEventTag;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.live.view.seat.view.LiveViewPager;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;

public class LiveFragment extends Fragment {

    private RippleBackground rippleView;
    private ViewGroup topLayout;
    private MarqueeTextView2 titleMarquee;
    private ImageView avatarView;
    private LiveViewPager viewPager;
    private RoomLayerFragment chatFragment;

    private LinearLayout netWarnLayout;
    private TextView netWarnText;
    private LiveRoomView listener;

    /**
     * Only stores the listener; the chat page copies it when the pager creates or restores that
     * page, so a listener set afterwards does not reach an existing chat page.
     */
    public void setListener(LiveRoomView listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while no listener is set.
     */
    public void notifyPageSelected(boolean isLiveShow) {
        if (listener != null) {
            listener.setRecording(isLiveShow);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if the view was never created, so release is guarded.
        if (titleMarquee != null) {
            titleMarquee.release();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new WeakReference<>(getActivity());
        rippleView = (RippleBackground) view.findViewById(R.id.room_start_live_audio_top_ripple);
        topLayout = (ViewGroup) view.findViewById(R.id.room_start_live_audio_top_layout);
        titleMarquee = (MarqueeTextView2) view.findViewById(R.id.room_start_live_audio_top_title);
        avatarView = (ImageView) view.findViewById(R.id.room_start_live_audio_top_appface);

        viewPager = view.findViewById(R.id.room_main_viewpager);
        viewPager.setIViewProxy(new LiveEventTag() {
        });

        // FragmentPagerAdapter keeps created pages in the child fragment manager and calls getItem
        // only for a position with no existing fragment, so the chat instance is also remembered
        // in chatFragment.
        viewPager.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount is 2, so only positions 0 and 1 reach here.
                if (position == 0) {
                    return new EmptyFragment();
                }

                if (position == 1) {
                    // Reused across getItem calls; its room view is set once, when the instance is
                    // made.
                    if (chatFragment == null) {
                        chatFragment = new RoomLayerFragment();
                        chatFragment.setRoomView(listener);
                    }
                    return chatFragment;
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Keeps chatFragment and its room view pointing at the instance the adapter
                // actually shows.
                Object item = super.instantiateItem(container, position);
                // A chat fragment restored by the child fragment manager skips getItem.
                if (position == 1 && item instanceof RoomLayerFragment && item != chatFragment) {
                    chatFragment = (RoomLayerFragment) item;
                    chatFragment.setRoomView(listener);
                }
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });


        // Called before the page listener is added, so moving to the chat page at start sends no
        // setRecording.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to page 0 gives setRecording(true); returning to page 1 gives
                // setRecording(false).
                if (position == 0) {
                    notifyPageSelected(true);
                } else {
                    notifyPageSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        netWarnLayout = (LinearLayout) view.findViewById(R.id.room_start_live_net_warn_layout);
        netWarnText = (TextView) view.findViewById(R.id.room_start_live_net_warn_text);

    }

    public void onLiveEvent(LiveEventTag liveEventTag) {


    }
}
