/*
 * Serializable detail of one past round: a GameInfoBean with the round's result and totals, plus
 * the per-user entries in list. Both parts start null until their setters run.
 */
package com.mz.luckygame.model;

import java.io.Serializable;
import java.util.List;

public class HistoryDetail implements Serializable {

	private GameInfoBean game_info;
	/**
	 * Stored by reference as given, and null until setList is called.
	 */
	private List<UserHistoryDetail> list;

	public GameInfoBean getGame_info() {
		return game_info;
	}

	public List<UserHistoryDetail> getList() {
		return list;
	}

	public void setGame_info(GameInfoBean game_info) {
		this.game_info = game_info;
	}

	public void setList(List<UserHistoryDetail> list) {
		this.list = list;
	}

	/**
	 * Holds round-level result data. It is nested static, so it needs no HistoryDetail instance
	 * and is Serializable on its own.
	 */
	public static class GameInfoBean implements Serializable {
		private String bout;
		private int lucky_num;
		/**
		 * Holds a List of Integer alongside the single int lucky_num. Statistics has a field with
		 * the same name typed as String.
		 */
		private List<Integer> lucky_num_str;

		private String open_start_at;
				private String win_coins;

		private String win_count;

		public String getBout() {
			return bout;
		}

		public int getLucky_num() {
			return lucky_num;
		}

		public List<Integer> getLucky_num_str() {
			return lucky_num_str;
		}

		public String getOpen_start_at() {
			return open_start_at;
		}

		public String getWin_coins() {
			return win_coins;
		}

		public String getWin_count() {
			return win_count;
		}

		public void setBout(String bout) {
			this.bout = bout;
		}

		public void setLucky_num(int lucky_num) {
			this.lucky_num = lucky_num;
		}

		public void setLucky_num_str(List<Integer> lucky_num_str) {
			this.lucky_num_str = lucky_num_str;
		}

		public void setOpen_start_at(String open_start_at) {
			this.open_start_at = open_start_at;
		}

		public void setWin_coins(String win_coins) {
			this.win_coins = win_coins;
		}

		public void setWin_count(String win_count) {
			this.win_count = win_count;
		}
	}
}
