/*
 * A Serializable record of one user's part in a past round, used as the element type of
 * HistoryDetail.list. It holds profile fields, the bet placed, the chosen level and numbers, the
 * lucky value and coins won. Every field is a String except lv and sex, which are ints, so numeric
 * values come in unparsed.
 */
package com.mz.luckygame.model;

import java.io.Serializable;

public class UserHistoryDetail implements Serializable {

	private String appface;
			private String bet_coins;
			private String bout;
			/**
			 * Typed String here, whereas GameRoundInfo keeps chose_lv as an int and chose_num as a
			 * List of Integer, so moving values between them needs parsing.
			 */
			private String chose_lv;
			private String chose_num;

	private String data_id;
			private String flag;
			/**
			 * Also a String, while BetInfo keeps from as an int that defaults to 1.
			 */
			private String from;
			private String id;
			/**
			 * A String, unlike the double lucky_value in GameRoundInfo that defaults to 1.0. Here
			 * it is null until set.
			 */
			private String lucky_value;
			private int lv;
			private String nickname;
			/**
			 * Kept separate from bet_coins. The class does not relate the two values.
			 */
			private String num_bet_coins;
			private int sex;
			private String uid;

	private String win_coins;

	public String getAppface() {
		return appface;
	}

	public String getBet_coins() {
		return bet_coins;
	}

	public String getBout() {
		return bout;
	}

	public String getChose_lv() {
		return chose_lv;
	}

	public String getChose_num() {
		return chose_num;
	}

	public String getData_id() {
		return data_id;
	}

	public String getFlag() {
		return flag;
	}

	public String getFrom() {
		return from;
	}

	public String getId() {
		return id;
	}

	public String getLucky_value() {
		return lucky_value;
	}

	public int getLv() {
		return lv;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNum_bet_coins() {
		return num_bet_coins;
	}

	public int getSex() {
		return sex;
	}

	public String getUid() {
		return uid;
	}

	public String getWin_coins() {
		return win_coins;
	}

	public void setAppface(String appface) {
		this.appface = appface;
	}

	public void setBet_coins(String bet_coins) {
		this.bet_coins = bet_coins;
	}

	public void setBout(String bout) {
		this.bout = bout;
	}

	public void setChose_lv(String chose_lv) {
		this.chose_lv = chose_lv;
	}

	public void setChose_num(String chose_num) {
		this.chose_num = chose_num;
	}

	public void setData_id(String data_id) {
		this.data_id = data_id;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLucky_value(String lucky_value) {
		this.lucky_value = lucky_value;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setNum_bet_coins(String num_bet_coins) {
		this.num_bet_coins = num_bet_coins;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setWin_coins(String win_coins) {
		this.win_coins = win_coins;
	}
}
