/*
 * Holds one long coin balance, 0 until set; not Serializable.
 */
package com.mz.luckygame.model;

public class GameUserInfo {

	long user_coin=0;

	public long getUser_coin() {
		return user_coin;
	}

	public void setUser_coin(long user_coin) {
		this.user_coin = user_coin;
	}
	
}
