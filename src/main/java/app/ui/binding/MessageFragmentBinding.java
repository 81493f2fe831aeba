/*
 * Binds the message screen layout: fifteen required children looked up by id (search views, result
 * views and two lists), plus the root exposed again as container. inflate always builds the view
 * detached, attaches it by hand if asked, and then passes it to bind. bind checks every child in
 * order and throws on the first missing id, so a constructed instance has no null fields. getRoot
 * gives back the ConstraintLayout that contains them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.base.ui.view.smartrefresh.AppRecyclerView;
import com.zenroro.club.sv.my.view.MediumTextView;
import com.beltetix.hila.R;

public final class MessageFragmentBinding {
    private final ConstraintLayout rootView;

    public final RelativeLayout closeSearchEmptyLayout;

    /**
     * Same object as the private root, exposed as a public field; no separate lookup backs it.
     */
    public final ConstraintLayout container;

    public final MediumTextView searchCancel;

    public final ImageView searchClear;

    public final EditText searchEt;

    /**
     * Comes from fragment_msg_search_result_layout; do not confuse it with
     * searchResultLayoutFrame, a different FrameLayout found under search_result_layout.
     */
    public final FrameLayout searchResultLayout;

    public final RelativeLayout searchRightLayout;

    public final ImageView searchSort;

    public final RecyclerView lvFriends;

    public final RecyclerView lvMessages;

    public final LinearLayout messagesLayout;

    public final ConstraintLayout msgSearchLayout;

    public final TextView msgSearchResultTips;

    /**
     * Bound to search_result_layout, not to the fragment_msg_-prefixed id used for
     * searchResultLayout, so the two fields refer to distinct views.
     */
    public final FrameLayout searchResultLayoutFrame;

    /**
     * Declared with the project's own list class, so the view under search_result_list must be
     * that class or a subclass, or bind throws ClassCastException.
     */
    public final AppRecyclerView searchResultList;

    /**
     * Read from the id searchima_null; the field name and the id differ, so look up the id when
     * changing the layout.
     */
    public final ImageView searchNullImage;

    /**
     * Private, and the argument order must match the call in bind exactly: several parameters
     * share a type, so a swap would compile yet bind the wrong views.
     */
    private MessageFragmentBinding(ConstraintLayout rootView,
                                   RelativeLayout closeSearchEmptyLayout, ConstraintLayout container,
                                   MediumTextView searchCancel, ImageView searchClear, EditText searchEt,
                                   FrameLayout searchResultLayout, RelativeLayout searchRightLayout,
                                   ImageView searchSort, RecyclerView lvFriends, RecyclerView lvMessages,
                                   LinearLayout messagesLayout, ConstraintLayout msgSearchLayout,
                                   TextView msgSearchResultTips, FrameLayout searchResultLayoutFrame,
                                   AppRecyclerView searchResultList, ImageView searchNullImage) {
        this.rootView = rootView;
        this.closeSearchEmptyLayout = closeSearchEmptyLayout;
        this.container = container;
        this.searchCancel = searchCancel;
        this.searchClear = searchClear;
        this.searchEt = searchEt;
        this.searchResultLayout = searchResultLayout;
        this.searchRightLayout = searchRightLayout;
        this.searchSort = searchSort;
        this.lvFriends = lvFriends;
        this.lvMessages = lvMessages;
        this.messagesLayout = messagesLayout;
        this.msgSearchLayout = msgSearchLayout;
        this.msgSearchResultTips = msgSearchResultTips;
        this.searchResultLayoutFrame = searchResultLayoutFrame;
        this.searchResultList = searchResultList;
        this.searchNullImage = searchNullImage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MessageFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Inflation is kept detached so the return value is the new view, not the parent, while
        // parent still supplies layout params; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already-inflated view of this layout; each child is found with findViewById, which
     * also matches the root itself and searches every descendant.
     */
    public static MessageFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            RelativeLayout closeSearchEmptyLayout = rootView.findViewById(R.id.fragment_msg_close_search_empty_layout);
            if (closeSearchEmptyLayout == null) {
                id = R.id.fragment_msg_close_search_empty_layout;
                break missingId;
            }

            // Cast before the later lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here, even if a child further down is also missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            MediumTextView searchCancel = rootView.findViewById(R.id.fragment_msg_search_cancel);
            if (searchCancel == null) {
                id = R.id.fragment_msg_search_cancel;
                break missingId;
            }

            ImageView searchClear = rootView.findViewById(R.id.fragment_msg_search_clear);
            if (searchClear == null) {
                id = R.id.fragment_msg_search_clear;
                break missingId;
            }

            EditText searchEt = rootView.findViewById(R.id.fragment_msg_search_et);
            if (searchEt == null) {
                id = R.id.fragment_msg_search_et;
                break missingId;
            }

            FrameLayout searchResultLayout = rootView.findViewById(R.id.fragment_msg_search_result_layout);
            if (searchResultLayout == null) {
                id = R.id.fragment_msg_search_result_layout;
                break missingId;
            }

            RelativeLayout searchRightLayout = rootView.findViewById(R.id.fragment_msg_search_right_layout);
            if (searchRightLayout == null) {
                id = R.id.fragment_msg_search_right_layout;
                break missingId;
            }

            ImageView searchSort = rootView.findViewById(R.id.fragment_msg_search_sort);
            if (searchSort == null) {
                id = R.id.fragment_msg_search_sort;
                break missingId;
            }

            RecyclerView lvFriends = rootView.findViewById(R.id.lv_friends);
            if (lvFriends == null) {
                id = R.id.lv_friends;
                break missingId;
            }

            // This id is camelCase, unlike its neighbours; renaming it in the layout means
            // renaming it here too.
            RecyclerView lvMessages = rootView.findViewById(R.id.lvMessages);
            if (lvMessages == null) {
                id = R.id.lvMessages;
                break missingId;
            }

            LinearLayout messagesLayout = rootView.findViewById(R.id.messages_layout);
            if (messagesLayout == null) {
                id = R.id.messages_layout;
                break missingId;
            }

            ConstraintLayout msgSearchLayout = rootView.findViewById(R.id.msg_search_layout);
            if (msgSearchLayout == null) {
                id = R.id.msg_search_layout;
                break missingId;
            }

            TextView msgSearchResultTips = rootView.findViewById(R.id.msg_search_result_tips);
            if (msgSearchResultTips == null) {
                id = R.id.msg_search_result_tips;
                break missingId;
            }

            FrameLayout searchResultLayoutFrame = rootView.findViewById(R.id.search_result_layout);
            if (searchResultLayoutFrame == null) {
                id = R.id.search_result_layout;
                break missingId;
            }

            AppRecyclerView searchResultList = rootView.findViewById(R.id.search_result_list);
            if (searchResultList == null) {
                id = R.id.search_result_list;
                break missingId;
            }

            ImageView searchNullImage = rootView.findViewById(R.id.searchima_null);
            if (searchNullImage == null) {
                id = R.id.searchima_null;
                break missingId;
            }

            // Reached only when all fifteen lookups have succeeded; the root is cast again for the
            // private root field.
            return new MessageFragmentBinding((ConstraintLayout) rootView, closeSearchEmptyLayout,
                    container, searchCancel, searchClear, searchEt, searchResultLayout, searchRightLayout,
                    searchSort, lvFriends, lvMessages, messagesLayout, msgSearchLayout, msgSearchResultTips,
                    searchResultLayoutFrame, searchResultList, searchNullImage);
        }
        // id holds whichever lookup failed first; a layout missing both lv_friends and
        // searchima_null yields a message that names only lv_friends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
