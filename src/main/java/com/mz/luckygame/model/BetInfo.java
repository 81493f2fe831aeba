/*
 * A mutable, Serializable record of one bet: its id, coin amount, level and level value, round
 * number, status and chosen lucky numbers. Values are only stored and returned, with no validation
 * or computation.
 */
package com.mz.luckygame.model;

import java.io.Serializable;
import java.util.List;

public class BetInfo implements Serializable{
    /**
     * Package-private fields like this one can be written directly by other classes in the model
     * package, which bypasses the setters.
     */
    String data_id;
	int coin;
	private int lv;
	private double levelVal;
	/**
	 * Starts true, so a new bet counts as allowed until setCan_bet(false) is called.
	 */
	private boolean can_bet=true;
	int status;
	long bout;
	private List<Integer> lucky_num;
	/**
	 * Defaults to 1 rather than 0 when no setter runs.
	 */
	int from=1;
	
	

	public long getBout() {
		return bout;
	}

	public int getCoin() {
		return coin;
	}

	public String getData_id() {
		return data_id;
	}

	public int getFrom() {
		return from;
	}
	
	public double getLevelVal() {
		return levelVal;
	}

	public List<Integer> getLucky_num() {
		return lucky_num;
	}

	public int getLv() {
		return lv;
	}

	public int getStatus() {
		return status;
	}

	public boolean isCan_bet() {
		return can_bet;
	}

	public void setBout(long bout) {
		this.bout = bout;
	}

	public void setCan_bet(boolean can_bet) {
		this.can_bet = can_bet;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setData_id(String data_id) {
		this.data_id = data_id;
	}
	
	public void setFrom(int from) {
		this.from = from;
	}

	public void setLevelVal(double levelVal) {
		this.levelVal = levelVal;
	}

	public void setLucky_num(List<Integer> lucky_num) {
		this.lucky_num = lucky_num;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	
}
