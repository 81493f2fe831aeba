/*
 * A Serializable per-round statistics row: the round number, the lucky number both as an int and
 * as a String, and two String fields, bs and oe. Values are stored and returned unchanged, with no
 * parsing.
 */
package com.mz.luckygame.model;

import java.io.Serializable;

public class Statistics implements Serializable {


	private String bout;
			private String bs;
			/**
			 * Kept as an int, separate from lucky_num_str. The class does not keep the two in
			 * step.
			 */
			private int lucky_num;
			private String lucky_num_str;

	private String oe;

	public String getBout() {
		return bout;
	}

	public String getBs() {
		return bs;
	}

	public int getLucky_num() {
		return lucky_num;
	}

	public String getLucky_num_str() {
		return lucky_num_str;
	}

	public String getOe() {
		return oe;
	}

	public void setBout(String bout) {
		this.bout = bout;
	}

	public void setBs(String bs) {
		this.bs = bs;
	}

	public void setLucky_num(int lucky_num) {
		this.lucky_num = lucky_num;
	}

	public void setLucky_num_str(String lucky_num_str) {
		this.lucky_num_str = lucky_num_str;
	}

	public void setOe(String oe) {
		this.oe = oe;
	}
}
