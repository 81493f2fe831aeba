/*
 * A generic holder that pairs a round object of type T with cost totals, a user count, a play id
 * and user coin info. Every accessor stores or returns its field as is, except getUserInfo.
 */
package com.mz.luckygame.model;

public class PlayInfo<T> {

	T roundBean;
	int cost,total_cost,total_user;
	GameUserInfo userInfo;
	long playId;
	int jsonExt;
	
	public int getCost() {
		return cost;
	}
	
	public int getJsonExt() {
		return jsonExt;
	}

	public long getPlayId() {
		return playId;
	}

	public T getRoundBean() {
		return roundBean;
	}

	public int getTotal_cost() {
		return total_cost;
	}

	public int getTotal_user() {
		return total_user;
	}
	
	/**
	 * Creates an empty GameUserInfo lazily on the first call, so it never returns null. After
	 * setUserInfo(null), the next call makes a fresh one holding 0 coins.
	 */
	public GameUserInfo getUserInfo() {
		if(userInfo==null){
			userInfo=new GameUserInfo();
		}
		return userInfo;
	}
	
	public void setCost(int cost) {
		this.cost = cost;
	}
	
	public void setJsonExt(int jsonExt) {
		this.jsonExt = jsonExt;
	}

	public void setPlayId(long playId) {
		this.playId = playId;
	}

	public void setRoundBean(T roundBean) {
		this.roundBean = roundBean;
	}

	public void setTotal_cost(int total_cost) {
		this.total_cost = total_cost;
	}

	public void setTotal_user(int total_user) {
		this.total_user = total_user;
	}

	public void setUserInfo(GameUserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
}
