/*
 * Shows the detail of one game round: a header of round facts above a list of rows for that round.
 * requestDetail sends the round id to the SDK's game listener, and the listener's callback passes
 * the reply to fillDetail, which writes the header fields and replaces the adapter's rows. Every
 * UI write first checks the binding, so a reply that arrives while no view exists is dropped.
 * pendingGameId keeps such a request so that loadData can repeat it. Both the back arrow and the
 * history title report code 0 with an empty string through the host's callback.
 */
package com.mz.luckygame.view.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.HistoryDetail;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.view.history.adapter.GameHistoryDetailAdapter;
import com.mz.luckygame.view.ui.BaseFragment;

import game.core.GameDataProvider;
import game.core.GameSdk;
import game.core.R;
import app.luck.databinding.LuckGameHistoryDetailBinding;
import app.ui.helper.KeyboardDrawables;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryDetailFragment extends BaseFragment {
    /**
     * Factory holder whose create returns a new fragment with no arguments; the round to show is
     * supplied later through requestDetail.
     */
    public static final Companion Companion = new Companion();
    private LuckGameHistoryDetailBinding binding;
    /**
     * Host-supplied listener taking a code and a string; it must be set before either back control
     * is tapped, because getCallBack throws while it is null.
     */
    public Function2<? super Integer, ? super String, Unit> callBack;
    private HashMap viewCache;
    private GameHistoryDetailAdapter adapter;
    /**
     * Round id saved by requestDetail when it ran with no view; it is reset to null once a request
     * is made while the view is present.
     */
    private String pendingGameId;

    public static final class Companion {
        private Companion() {}

        public final HistoryDetailFragment create() {
            return new HistoryDetailFragment();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field so later steps can reach the views and onDestroyView can
        // drop it; the root is returned unattached, as attachToParent is false.
        LuckGameHistoryDetailBinding binding = LuckGameHistoryDetailBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            return binding.getRootView();
        }
        return null;
    }

    @Override
    public void initViews() {
        LuckGameHistoryDetailBinding binding = this.binding;
        if (binding != null) {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Code 0 with an empty string is what this screen sends to go back; the list
                    // screen sends code 1 with a round id to open a detail.
                    HistoryDetailFragment.this.getCallBack().invoke(0, "");
                }
            });
            binding.tvHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HistoryDetailFragment.this.getCallBack().invoke(0, "");
                }
            });
            binding.rvWinInfo.setLayoutManager(new LinearLayoutManager(binding.rvWinInfo.getContext()));
            binding.rvWinInfo.setHasFixedSize(true);
            // The adapter starts with no rows. bindToRecyclerView must run before setEmptyView,
            // because the layout-id form of setEmptyView inflates the empty layout against the
            // bound RecyclerView.
            GameHistoryDetailAdapter gameHistoryDetailAdapter = new GameHistoryDetailAdapter(null);
            gameHistoryDetailAdapter.bindToRecyclerView(binding.rvWinInfo);
            gameHistoryDetailAdapter.setEmptyView(R.layout.luck_empty_view);
            this.adapter = gameHistoryDetailAdapter;
            GameHistoryDetailAdapter gameHistoryDetailAdapter2 = this.adapter;
            if (gameHistoryDetailAdapter2 != null) {
                binding.rvWinInfo.setAdapter(gameHistoryDetailAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    /**
     * Returns the listener, or throws UninitializedPropertyAccessException naming callBack when
     * none has been set.
     */
    public final Function2<Integer, String, Unit> getCallBack() {
        Function2 function = this.callBack;
        if (function != null) {
            return function;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callBack");
        throw null;
    }

    public final void setCallBack(Function2<? super Integer, ? super String, Unit> callBack) {
        this.callBack = callBack;
    }

    /**
     * Sends the request even when no view exists; a reply that lands before the view exists is
     * dropped by fillDetail's binding check, and loadData sends the request again. If the SDK has
     * no game listener, nothing is requested, but the pending id is still kept.
     */
    public final void requestDetail(String gameId) {
        // Asked before the pager created this page's view: loadData asks again once it exists.
        pendingGameId = binding == null ? gameId : null;
        // Asks for the round under bout and only the first page of at most 30 rows; this screen
        // fetches no further pages.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bout", gameId);
        hashMap.put("page", String.valueOf(1));
        hashMap.put("pagesize", String.valueOf(30));
        GameSdk instance = GameSdk.shared();
        GameDataProvider<PlayInfo<GameRoundInfo>> gameListener = instance.getGameListener();
        if (gameListener != null) {
            // Receives the round detail and shows it
            final class DetailLoadedCallback extends Lambda implements Function1 {
                DetailLoadedCallback() {
                    super(1);
                }

                public final void onLoaded(HistoryDetail detail) {
                    fillDetail(detail);
                }

                @Override
                public Object invoke(Object o) {
                    // Casts the untyped argument to HistoryDetail before handing it on; a reply of
                    // another type would throw ClassCastException here.
                    onLoaded((HistoryDetail) o);
                    return Unit.INSTANCE;
                }
            }
            gameListener.fetchHistoryDetail(hashMap, new DetailLoadedCallback());
        }
    }

    /**
     * Each field is read through detail and then its game_info, so a null detail or a null
     * game_info gives null for every field. setText(null) leaves a view empty, but StringBuilder
     * appends a null value as the text null.
     */
    private final void fillDetail(HistoryDetail detail) {
        LuckGameHistoryDetailBinding binding = this.binding;
        if (binding != null) {
            TextView textView = binding.tvGameBout;
            StringBuilder builder = new StringBuilder();
            TextView boutView = binding.tvGameBout;
            // The bout line is the localized game-id label, a space, then the bout; with no game
            // info it reads the label followed by null.
            StringBuilder boutText = builder.append(KeyboardDrawables.getString(boutView, R.string.luck_game_id)).append(' ');
            HistoryDetail.GameInfoBean gameInfo;
            String bout;
            if (detail != null && (gameInfo = detail.getGame_info()) != null) {
                bout = gameInfo.getBout();
            } else {
                bout = null;
            }
            textView.setText(boutText.append(bout).toString());
            TextView textView2 = binding.gamePlayingPeople;
            String playingCount;
            if (detail != null && (gameInfo = detail.getGame_info()) != null) {
                playingCount = gameInfo.getWin_count();
            } else {
                playingCount = null;
            }
            textView2.setText(playingCount);
            TextView textView3 = binding.gameTotalCoin;
            String totalCoins;
            if (detail != null && (gameInfo = detail.getGame_info()) != null) {
                totalCoins = gameInfo.getWin_coins();
            } else {
                totalCoins = null;
            }
            textView3.setText(totalCoins);
            TextView textView4 = binding.tvGameWinInfo;
            List<Integer> luckyNumbers;
            if (detail != null && (gameInfo = detail.getGame_info()) != null) {
                luckyNumbers = gameInfo.getLucky_num_str();
            } else {
                luckyNumbers = null;
            }
            // For example, the lucky numbers 2, 4 and 6 become "2+ 4 + 6 = 12  (S/E)".
            textView4.setText(formatLuckyNumbers(luckyNumbers));
            TextView textView5 = binding.gameWinPeople;
            String winCount;
            if (detail != null && (gameInfo = detail.getGame_info()) != null) {
                winCount = gameInfo.getWin_count();
            } else {
                winCount = null;
            }
            textView5.setText(winCount);
            TextView textView6 = binding.winNum;
            StringBuilder numText = new StringBuilder().append('[');
            Integer luckyNum;
            if (detail != null && (gameInfo = detail.getGame_info()) != null) {
                luckyNum = gameInfo.getLucky_num();
            } else {
                luckyNum = null;
            }
            // With lucky_num 7 the line reads "[7] " followed by the localized user-bet string;
            // with no game info the brackets hold null.
            StringBuilder winText = numText.append(luckyNum).append("] ");
            TextView winNumView = binding.winNum;
            textView6.setText(winText.append(KeyboardDrawables.getString(winNumView, R.string.luck_game_user_bet)).toString());
            TextView textView7 = binding.gameWinCoin;
            String winCoins;
            if (detail != null && (gameInfo = detail.getGame_info()) != null) {
                winCoins = gameInfo.getWin_coins();
            } else {
                winCoins = null;
            }
            textView7.setText(winCoins);
            GameHistoryDetailAdapter gameHistoryDetailAdapter = this.adapter;
            if (gameHistoryDetailAdapter != null) {
                // A null detail passes a null list, which the adapter treats as no rows, so the
                // empty view shows.
                gameHistoryDetailAdapter.setNewData(detail != null ? detail.getList() : null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    /**
     * Shows the first three numbers and the sum of all of them. Null input gives an empty string.
     * Otherwise there must be at least three entries and none may be null, since get(2) and
     * unboxing would throw. The suffix is B when the sum is above 13 and S otherwise, then E for
     * an even sum and O for an odd one: for 3, 5 and 6 the sum is 14, giving "3+ 5 + 6 = 14
     * (B/E)".
     */
    public final String formatLuckyNumbers(List<Integer> numbers) {
        if (numbers == null) {
            return "";
        }
        int sum = 0;
        for (Integer num : numbers) {
            sum += num.intValue();
        }
        return numbers.get(0).intValue() + "+ " + numbers.get(1).intValue() + " + " + numbers.get(2).intValue() + " = " + sum + "  (" + (sum > 13 ? "B" : "S") + '/' + (sum % 2 == 0 ? "E" : "O") + ')';
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void loadData() {
        // Repeats only a request that was made while no view existed; if the binding is present
        // now, requestDetail clears pendingGameId.
        if (pendingGameId != null) {
            requestDetail(pendingGameId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding null, fillDetail ignores replies that arrive after the view is gone.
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
