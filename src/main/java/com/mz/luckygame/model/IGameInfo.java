/*
 * Holds per-game configuration: the player's coin info, a multiplier list, a chip map, rule text,
 * round timing and a top bet limit. Every part is null until set except top_bet_limit, and
 * LuckyGameInfo extends the class with extra config.
 */
package com.mz.luckygame.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Unlike its nested GameTimeInfo, the outer class does not implement Serializable.
 */
public class IGameInfo {


	private GameUserInfo userInfo;
	private List<Double> award_table;// 倍率表
	/**
	 * Keys are Integer and values Double. The map is stored by reference, so later changes by the
	 * caller show through the getter.
	 */
	private Map<Integer, Double> bettingTable;// 筹码
	private String game_rule;//游戏规则
	private GameTimeInfo game_time_cfg;
	/**
	 * Defaults to 500000 unless setTop_bet_limit overrides it.
	 */
	private long top_bet_limit = 500000;
	
	public List<Double> getAward_table() {
		return award_table;
	}
	public Map<Integer, Double> getBettingTable() {
		return bettingTable;
	}
	public String getGame_rule() {
		return game_rule;
	}
	public GameTimeInfo getGame_time_cfg() {
		return game_time_cfg;
	}
	
	public long getTop_bet_limit() {
		return top_bet_limit;
	}
	public GameUserInfo getUserInfo() {
		return userInfo;
	}
	
	public void setAward_table(List<Double> award_table) {
		this.award_table = award_table;
	}
	
	public void setBettingTable(Map<Integer, Double> bettingTable) {
		this.bettingTable = bettingTable;
	}
	
	public void setGame_rule(String game_rule) {
		this.game_rule = game_rule;
	}
	
	public void setGame_time_cfg(GameTimeInfo game_time_cfg) {
		this.game_time_cfg = game_time_cfg;
	}
	
	public void setTop_bet_limit(long top_bet_limit) {
		this.top_bet_limit = top_bet_limit;
	}
	
	public void setUserInfo(GameUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Three phase durations in seconds, each 0 until set. Nothing checks them against one another.
	 */
	public static class GameTimeInfo implements Serializable {
		private long clear_seconds,open_seconds,start_seconds;

		public long getClear_seconds() {
			return clear_seconds;
		}

		public long getOpen_seconds() {
			return open_seconds;
		}

		public long getStart_seconds() {
			return start_seconds;
		}

		public void setClear_seconds(long clear_seconds) {
			this.clear_seconds = clear_seconds;
		}

		public void setOpen_seconds(long open_seconds) {
			this.open_seconds = open_seconds;
		}

		public void setStart_seconds(long start_seconds) {
			this.start_seconds = start_seconds;
		}

	}

}
