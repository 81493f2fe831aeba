/*
 * Adds one round's state to the inherited bet totals: the round number, seconds left, status, the
 * player's own bet, chosen level and numbers, the drawn lucky numbers, winnings and a socket-sync
 * flag. It is a plain holder, and every setter just stores its value.
 */
package com.mz.luckygame.model;

import java.io.Serializable;
import java.util.List;

public class GameRoundInfo extends GamePlayersInfo implements Serializable{

	private long bout,left_seconds;
	private int status,bet_coins;
	/**
	 * Starts at 1.0 instead of 0.0, so an unset round still reports a lucky value of 1.0.
	 */
	private double lucky_value=1.0;
	/**
	 * An int rather than a boolean. The class gives no meaning to its values.
	 */
	private int is_bet;
	private int win_coin,win_user_num;
	private int chose_lv;
	/**
	 * Both lists are stored by reference as given and stay null until set.
	 */
	private List<Integer> chose_num,lucky_num;
	/**
	 * Starts false, and only setIs_socket_sync changes it.
	 */
	private boolean is_socket_sync=false;
	
	/**
	 * Returns exactly what the inherited getter returns. The override adds no logic.
	 */
	@Override
	public int getAll_bet_coins() {
		return super.getAll_bet_coins();
	}
	public int getBet_coins() {
		return bet_coins;
	}
	public long getBout() {
		return bout;
	}
	public int getChose_lv() {
		return chose_lv;
	}
	public List<Integer> getChose_num() {
		return chose_num;
	}
	
	public int getIs_bet() {
		return is_bet;
	}
	public long getLeft_seconds() {
		return left_seconds;
	}
	public List<Integer> getLucky_num() {
		return lucky_num;
	}
	public double getLucky_value() {
		return lucky_value;
	}
	public int getStatus() {
		return status;
	}
	public int getWin_coin() {
		return win_coin;
	}
	public int getWin_user_num() {
		return win_user_num;
	}
	public boolean isIs_socket_sync() {
		return is_socket_sync;
	}
	public void setBet_coins(int bet_coins) {
		this.bet_coins = bet_coins;
	}
	public void setBout(long bout) {
		this.bout = bout;
	}
	public void setChose_lv(int chose_lv) {
		this.chose_lv = chose_lv;
	}
	public void setChose_num(List<Integer> chose_num) {
		this.chose_num = chose_num;
	}
	public void setIs_bet(int is_bet) {
		this.is_bet = is_bet;
	}
	public void setIs_socket_sync(boolean is_socket_sync) {
		this.is_socket_sync = is_socket_sync;
	}
	public void setLeft_seconds(long left_seconds) {
		this.left_seconds = left_seconds;
	}
	public void setLucky_num(List<Integer> lucky_num) {
		this.lucky_num = lucky_num;
	}
	public void setLucky_value(double lucky_value) {
		this.lucky_value = lucky_value;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setWin_coin(int win_coin) {
		this.win_coin = win_coin;
	}
	public void setWin_user_num(int win_user_num) {
		this.win_user_num = win_user_num;
	}
	
	
	
}
