/*
 * Adds level and number config to IGameInfo. Its nested beans have no accessors.
 */
package com.mz.luckygame.model;

public class LuckyGameInfo extends IGameInfo{

	KeyGradeBean lv_cfg;
	KeyNumBean num_cfg;
	
	static class KeyGradeBean{
		int lv,rate;
	}
	
	static class KeyNumBean{
		double award_rate;
		double cost_coin;
		int num;
	}
	
}
