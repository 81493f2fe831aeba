/*
 * A Serializable ranking entry for one user: level, rank, age and sex as ints, plus nickname,
 * face, uid, flag and coin as Strings. Coin is a String, so any sorting or sums need parsing
 * first.
 */
package com.mz.luckygame.model;

import java.io.Serializable;

public class RankInfo implements Serializable {

	int lv,rank,age,sex;
	String nickname,appface,uid,flag,coin;
	
	
	public int getAge() {
		return age;
	}
	public String getAppface() {
		return appface;
	}
	public String getCoin() {
		return coin;
	}
	public String getFlag() {
		return flag;
	}
	public int getLv() {
		return lv;
	}
	public String getNickname() {
		return nickname;
	}
	public int getRank() {
		return rank;
	}
	public int getSex() {
		return sex;
	}
	/**
	 * uid has no setter, so only code in this package or reflection can assign it. Otherwise it
	 * stays null.
	 */
	public String getUid() {
		return uid;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setAppface(String appface) {
		this.appface = appface;
	}
	public void setCoin(String coin) {
		this.coin = coin;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setLv(int lv) {
		this.lv = lv;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	
	
}
