package com.zenroro.club.sv.util;

public class RandomUtils {
	
	/**
	 * 返回 0 到 max-1 之间的随机整数
	 */
	public static int randomInt(int max){
		// Math.random is in [0,1) and the cast truncates, so max 10 gives 0..9. max 0 always gives
		// 0.
		return (int) (Math.random() * max);
	}

}
