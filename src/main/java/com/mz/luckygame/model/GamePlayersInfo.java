/*
 * A Serializable pair of round-wide totals, total coins bet and number of bets, both plain ints
 * starting at 0. GameRoundInfo inherits them.
 */
package com.mz.luckygame.model;

import java.io.Serializable;

public class GamePlayersInfo implements Serializable{

	int all_bet_coins,all_bet_count;
	public int getAll_bet_coins() {
		return all_bet_coins;
	}
	public int getAll_bet_count() {
		return all_bet_count;
	}
	public void setAll_bet_coins(int all_bet_coins) {
		this.all_bet_coins = all_bet_coins;
	}
	public void setAll_bet_count(int all_bet_count) {
		this.all_bet_count = all_bet_count;
	}
	
	
}
