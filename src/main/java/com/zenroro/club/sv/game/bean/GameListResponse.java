/*
 * Response that carries a GameConfig, which splits EnergyQMDBean.Game entries into a p2p list and
 * a party list.
 */
package com.zenroro.club.sv.game.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.EnergyQMDBean;

import java.util.List;

public class GameListResponse extends HttpBaseResponse{
    private GameConfig data;

    public GameConfig getData() {
        return data;
    }

    public void setData(GameConfig data) {
        this.data = data;
    }

    /**
     * Either list stays null until its setter runs, so callers should check for null before
     * iterating; the getters return the stored lists themselves.
     */
    public static class GameConfig{
        private List<EnergyQMDBean.Game> p2p;
        private List<EnergyQMDBean.Game> party;

        public List<EnergyQMDBean.Game> getP2p() {
            return p2p;
        }

        public List<EnergyQMDBean.Game> getParty() {
            return party;
        }

        public void setP2p(List<EnergyQMDBean.Game> p2p) {
            this.p2p = p2p;
        }

        public void setParty(List<EnergyQMDBean.Game> party) {
            this.party = party;
        }
    }
}
