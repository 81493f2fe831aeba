/*
 * Round lifecycle callbacks, each carrying a payload of type T.
 */
package game.core;

public interface GameListener<T> {

    void onReset();

    /**
     * 打开新的回合
     */
    void onRoundOpen(T t);

    void onBetUpdate(long curTime, int amount, T type);

    /**
     * 停盘
     */
    void onRoundSettle(T list);
}
