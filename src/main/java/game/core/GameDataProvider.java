/*
 * The host app implements this contract. It inherits GameListener's round callbacks and
 * GameWindowListener, supplies the bet listener that GameSdk.init stores, and serves ranking,
 * statistics and history data.
 */
package game.core;

import com.mz.luckygame.model.History;
import com.mz.luckygame.model.HistoryDetail;
import com.mz.luckygame.model.RankInfo;
import com.mz.luckygame.model.Statistics;
import com.mz.luckygame.view.callback.BetCallback;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 游戏各中数据提供方见面
 */
public interface GameDataProvider<T> extends GameListener<T>, GameWindowListener<T> {
    /**
     * @return 下注监听
     */
    BetCallback getViewListener();

    int fromType();

    /**
     * Opens the profile of the user with this uid.
     */
    void onSelectSource(String uid);

    /**
     * Each fetch method returns nothing and hands its result to the onValue callback instead.
     */
    void fetchRank(String type, Function1<? super List<RankInfo>, Unit> onValue);

    void fetchStatistics(int count, Function1<? super List<Statistics>, Unit> onValue);

    void fetchHistory(int page, int count, Function1<? super List<History>, Unit> onValue);

    void fetchHistoryDetail(HashMap<String, String> value, Function1<? super HistoryDetail, Unit> onValue);

    /**
     * 数据来源
     */
    String sourceId();

    void onShowSmallGameWindow();

    void onCloseSmallGameWindow();
}
