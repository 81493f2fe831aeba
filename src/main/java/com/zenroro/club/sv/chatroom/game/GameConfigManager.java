/*
 * Process-wide store for the current game room id, the luck config and the game list config.
 * isGameValid looks up a game type in the configured list for a mode and reports that game's
 * validity flag.
 */
package com.zenroro.club.sv.chatroom.game;

import android.util.Log;

import com.zenroro.club.sv.game.bean.GameConfigResponse;
import com.zenroro.club.sv.game.bean.GameListResponse;
import com.netease.nim.uikit.bean.EnergyQMDBean;

import java.util.ArrayList;
import java.util.List;

public class GameConfigManager {

    public static GameConfigManager getInstance() {
        return GameConfigManager.SingletonHolder.INSTANCE;
    }

    enum PanelState {
        IDLE, FULL, SMALLWINDOW
    }

    /**
     * Package-private: ChatRoomController reads it directly, and joinRoom writes it through
     * setRoomId.
     */
    String roomId;
    GameConfigResponse.LuckCfgBean luckCfg;
    GameListResponse.GameConfig gameConfig;
    PanelState panelState = PanelState.IDLE;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns false when no config is set, when the mode's list is null or empty, or when no
     * game's id matches. For example, PARTY with LuckR (id 3) scans the party list for id 3 and
     * returns that entry's is_valid flag; the first match wins.
     */
    public boolean isGameValid(GameMode mode, GameType gametype) {
        if (gameConfig == null) {
            return false;
        }
        List<EnergyQMDBean.Game> games = new ArrayList();
        switch (mode) {
            case PARTY:
                if (gameConfig.getParty() != null) {
                    games.addAll(gameConfig.getParty());
                }
                break;
            case P2P:
                if (gameConfig.getP2p() != null) {
                    games.addAll(gameConfig.getP2p());
                }
                break;
        }
        if (games.size() <= 0) {
            return false;
        }
        EnergyQMDBean.Game temtem = null;
        for (EnergyQMDBean.Game g : games) {
            if (g.getId() == gametype.getId()) {
                temtem = g;
                break;
            }
        }
        if (temtem == null) {
            return false;
        }
        return temtem.isIs_valid();
    }

    public GameConfigResponse.LuckCfgBean getLuckCfg() {
        return luckCfg;
    }

    public void setGameConfig(GameListResponse.GameConfig gameConfig) {
        this.gameConfig = gameConfig;
        logLuckNumCfgTest();
    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setLuckCfg(GameConfigResponse.LuckCfgBean myLuckCfg) {
        this.luckCfg = myLuckCfg;
    }

    static class SingletonHolder {
        static final GameConfigManager INSTANCE = new GameConfigManager();
    }

    public enum LuckGameKind {
        LuckNum
    }

    public enum GameMode {
        P2P, PARTY
    }

    /**
     * isGameValid compares these ids with the game ids in the configured lists.
     */
    public enum GameType {
        TrurthTalk("私密真心话", 1),
        DayLottery("每日抽奖", 2),
        LuckR("幸运转盘", 3),
        LuckNum("幸运数字", 4);
        String name;
        int id;

        GameType(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    void logLuckNumCfgTest() {
        Log.d("gamePre", "luckNumCfg 1test");
        Log.d("gamePre", "luckNumCfg 1test failed");
    }


}
