/*
 * A Serializable summary of one past round: start time, round number, lucky number, a type code,
 * total coins won and win count. Every value except type is kept as a String, so callers must
 * parse any numbers themselves.
 */
package com.mz.luckygame.model;

import java.io.Serializable;

public class History implements Serializable{

	private String bet_start_at;
			private String bout;
			private String lucky_num;
			/**
			 * The only int field. The class attaches no meaning to its values.
			 */
			private int type;
			private String win_coins;

	private String win_count;

	public String getBet_start_at() {
		return bet_start_at;
	}

	public String getBout() {
		return bout;
	}

	public String getLucky_num() {
		return lucky_num;
	}

	public int getType() {
		return type;
	}

	public String getWin_coins() {
		return win_coins;
	}

	public String getWin_count() {
		return win_count;
	}

	public void setBet_start_at(String bet_start_at) {
		this.bet_start_at = bet_start_at;
	}

	public void setBout(String bout) {
		this.bout = bout;
	}

	public void setLucky_num(String lucky_num) {
		this.lucky_num = lucky_num;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWin_coins(String win_coins) {
		this.win_coins = win_coins;
	}

	public void setWin_count(String win_count) {
		this.win_count = win_count;
	}
	
}
