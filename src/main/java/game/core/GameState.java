/*
 * Phases of a round, plus an error state.
 */
package game.core;

public enum GameState {
    /**
     * 下注中
     */
    BETING,
    /**
     * 开奖中
     */
    OPENING,
    /**
     * 开奖完结
     */
    SETTLE,
    ERROR,

}
