/*
 * Response whose payload is one LuckCfgBean holding a room id, a rule string, num_cfg entries that
 * pair a num with a cost and an award rate, a GameTimeInfo, a bet cap and a validity flag. The
 * nested beans only hold values and never check them, so every getter returns exactly what was
 * last set or the field's starting value.
 */
package com.zenroro.club.sv.game.bean;

import com.mt.http.bean.HttpBaseResponse;
import com.mz.luckygame.model.IGameInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs the GameTimeInfo held in game_time_cfg to be
 * serializable; when that field is non-null and its class is not, writing fails with
 * NotSerializableException.
 */
public class GameConfigResponse extends HttpBaseResponse implements Serializable{
    private LuckCfgBean data;

    public LuckCfgBean getData() {
        return data;
    }

    public void setData(LuckCfgBean data) {
        this.data = data;
    }

    public static class LuckCfgBean implements Serializable {

        private String game_room_id;
        private String game_rule;
        private double base_level_val = 0.013333334f;
        /**
         * Null until setNum_cfg runs, and the getter returns the stored list itself, so a caller
         * that edits that list changes this config.
         */
        private List<NumCfgBean> num_cfg;
        private IGameInfo.GameTimeInfo game_time_cfg;
        /**
         * The bet cap starts at 500000 and stays there until setTop_bet_limit replaces it.
         */
        private long top_bet_limit = 500000l;
        private double max_level_val = 26.32f;
        /**
         * Starts false, so isIs_valid reports false for any config whose flag was never set.
         */
        private boolean is_valid = false;

        public String getGame_room_id() {
            return game_room_id;
        }

        public String getGame_rule() {
            return game_rule;
        }

        public IGameInfo.GameTimeInfo getGame_time_cfg() {
            return game_time_cfg;
        }

        public List<NumCfgBean> getNum_cfg() {
            return num_cfg;
        }

        public long getTop_bet_limit() {
            return top_bet_limit;
        }

        public boolean isIs_valid() {
            return is_valid;
        }

        public void setGame_room_id(String game_room_id) {
            this.game_room_id = game_room_id;
        }

        public void setGame_rule(String game_rule) {
            this.game_rule = game_rule;
        }

        public void setGame_time_cfg(IGameInfo.GameTimeInfo game_time_cfg) {
            this.game_time_cfg = game_time_cfg;
        }

        public void setIs_valid(boolean is_valid) {
            this.is_valid = is_valid;
        }

        public void setNum_cfg(List<NumCfgBean> num_cfg) {
            this.num_cfg = num_cfg;
        }

        public void setTop_bet_limit(long top_bet_limit) {
            this.top_bet_limit = top_bet_limit;
        }

        /**
         * Pairs an integer lv with an integer rate, both 0 until set.
         */
        public static class LvCfgBean {
            private int lv;
            private int rate;

            public int getLv() {
                return lv;
            }

            public int getRate() {
                return rate;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }
        }

        /**
         * One entry of num_cfg: a num with its cost_coin and award_rate, all zero until set.
         */
        public static class NumCfgBean implements Serializable {
            private double award_rate;
            private double cost_coin;
            private int num;

            public double getAward_rate() {
                return award_rate;
            }

            public double getCost_coin() {
                return cost_coin;
            }

            public int getNum() {
                return num;
            }

            public void setAward_rate(double award_rate) {
                this.award_rate = award_rate;
            }

            public void setCost_coin(double cost_coin) {
                this.cost_coin = cost_coin;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
