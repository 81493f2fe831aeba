/*
 * Hosts two history child fragments in one content frame and switches between them with two tab
 * headers. initViews builds the round-list child and the personal-history child, hands each of
 * them the callback this fragment holds, and records them in fragments. loadData then shows the
 * round list. A tab tap restyles both headers and calls showFragment, which adds the chosen child
 * on first use and, in the same transaction, shows it and hides the other added child. The
 * callback must be set before initViews runs.
 */
package com.mz.luckygame.view.history;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mz.luckygame.view.ui.BaseFragment;

import app.luck.databinding.LuckGameHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryListTabsFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    private LuckGameHistoryBinding binding;
    /**
     * Passed unchanged to both children; initViews throws UninitializedPropertyAccessException if
     * it is still null.
     */
    public Function2<? super Integer, ? super String, Unit> callBack;
    /**
     * The children that showFragment shows or hides; initViews fills it with the round list first,
     * then the personal history.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private HashMap viewCache;
    private HistoryListFragment historyFragment;
    private GameHistoryFragment myHistoryFragment;

    public static final class Companion {
        private Companion() {}

        public final HistoryListTabsFragment create() {
            return new HistoryListTabsFragment();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LuckGameHistoryBinding binding = LuckGameHistoryBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            return binding.getRootView();
        }
        return null;
    }

    @Override
    public void initViews() {
        LuckGameHistoryBinding binding = this.binding;
        if (binding != null) {
            // historyLayout selects tab 0, the round list; myHistory selects tab 1, the personal
            // history.
            binding.historyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    updateTabs(0);
                }
            });
            binding.myHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    updateTabs(1);
                }
            });
            HistoryListFragment create = HistoryListFragment.Companion.create();
            // The field is read once for each child; either read throws if no callback was set
            // before initViews.
            Function2<? super Integer, ? super String, Unit> callBack = this.callBack;
            if (callBack != null) {
                create.setCallBack(callBack);
                this.historyFragment = create;
                GameHistoryFragment gameHistoryFragment = GameHistoryFragment.Companion.newInstance();
                Function2<? super Integer, ? super String, Unit> callBack2 = this.callBack;
                if (callBack2 != null) {
                    gameHistoryFragment.setCallback(callBack2);
                    this.myHistoryFragment = gameHistoryFragment;
                    ArrayList<Fragment> arrayList = this.fragments;
                    HistoryListFragment historyListFragment = this.historyFragment;
                    if (historyListFragment != null) {
                        arrayList.add(historyListFragment);
                        ArrayList<Fragment> arrayList2 = this.fragments;
                        GameHistoryFragment gameHistoryFragment2 = this.myHistoryFragment;
                        if (gameHistoryFragment2 != null) {
                            arrayList2.add(gameHistoryFragment2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("myHistoryFragment");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("historyFragment");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callBack");
                throw null;
            }
        }
    }

    public final void setCallBack(Function2<? super Integer, ? super String, Unit> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onVisible() {
    }

    public void onResumeView() {
    }

    /**
     * The selected tab gets 16sp bold text and a visible indicator, and the other tab gets 14sp
     * normal text and an invisible one. INVISIBLE keeps the indicator's space, so the header
     * layout keeps its size. Any index other than 0 or 1 returns with nothing changed.
     */
    private final void updateTabs(int index) {
        BaseFragment baseFragment;
        LuckGameHistoryBinding binding = this.binding;
        if (binding != null) {
            if (index != 0) {
                if (index == 1) {
                    binding.tvMyHistory.setTextSize(16.0f);
                    binding.tvMyHistory.setTypeface(null, Typeface.BOLD);
                    binding.ivMyHistory.setVisibility(View.VISIBLE);
                    binding.tvHistory.setTextSize(14.0f);
                    binding.tvHistory.setTypeface(null, Typeface.NORMAL);
                    binding.ivHistory.setVisibility(View.INVISIBLE);
                    GameHistoryFragment gameHistoryFragment = this.myHistoryFragment;
                    if (gameHistoryFragment != null) {
                        baseFragment = gameHistoryFragment;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("myHistoryFragment");
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                binding.tvHistory.setTextSize(16.0f);
                binding.tvHistory.setTypeface(null, Typeface.BOLD);
                binding.ivHistory.setVisibility(View.VISIBLE);
                binding.tvMyHistory.setTextSize(14.0f);
                binding.tvMyHistory.setTypeface(null, Typeface.NORMAL);
                binding.ivMyHistory.setVisibility(View.INVISIBLE);
                HistoryListFragment historyListFragment = this.historyFragment;
                if (historyListFragment != null) {
                    baseFragment = historyListFragment;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("historyFragment");
                    throw null;
                }
            }
            showFragment(baseFragment);
        }
    }

    /**
     * The child fragment manager keeps the children inside this fragment. A child not yet added is
     * added to contentLayout. The loop then sets visibility only for children already added:
     * isAdded stays false until the transaction runs, and a newly added child is visible by
     * default. For example, the first tap on tab 1 adds the personal history and hides the round
     * list shown by loadData.
     */
    private final void showFragment(Fragment fragment) {
        LuckGameHistoryBinding binding = this.binding;
        if (binding != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                FrameLayout frameLayout = binding.contentLayout;
                transaction.add(frameLayout.getId(), fragment);
            }
            for (Fragment fragment2 : this.fragments) {
                if (fragment2.isAdded()) {
                    if (Intrinsics.areEqual(fragment2, fragment)) {
                        transaction.show(fragment2);
                    } else {
                        transaction.hide(fragment2);
                    }
                }
            }
            transaction.commit();
        }
    }

    @Override
    public void loadData() {
        // Shows the round list without calling updateTabs, so the headers keep the styling from
        // the layout until a tab is tapped.
        HistoryListFragment historyListFragment = this.historyFragment;
        if (historyListFragment != null) {
            showFragment(historyListFragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("historyFragment");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With no binding, showFragment and updateTabs do nothing while no view exists.
        this.binding = null;
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
