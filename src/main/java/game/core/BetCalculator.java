/*
 * Keeps one shared bet selection per process: a duplicate-free list of number indices, plus a
 * chosen level and a multiplier. Each number pays its weight times that multiplier. Weights, field
 * counts, coin values, rate and the coin limit are all read from the GameSdk singleton. settleBet
 * runs the steps in order: updateMaxBet sets a multiplier cap from the selected weights,
 * calcMultiplier turns the level into a multiplier, the level is moved to agree with the capped
 * value, and sumWin totals the payout.
 */
package game.core;

import com.mz.luckygame.model.GameRoundInfo;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BetCalculator {

    public static final GameDataManager Companion = new GameDataManager();
    /**
     * Kotlin's lazy(initializer) is synchronized, so the factory runs once on the first
     * getInstance and every later call returns the same object.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(BetCalculatorFactory.instance);
    private boolean running;
    private int maxBetIndex;
    /**
     * Indices into weights, so each must be 0..27; addLuckyNum keeps them unique.
     */
    private LinkedList<Integer> luckyNumbers = new LinkedList();
    private double maxMultiplier = 2656.0d;
    private double multiplier = 1.0d;
    private int choseLevel = -1;
    private int[] weights = GameSdk.getInstance().weights;
    private int settledLevel = -1;
    private GameRoundInfo roundInfo = new GameRoundInfo();

    BetCalculator() {
        roundInfo.setLucky_num(luckyNumbers);
        roundInfo.setChose_lv(choseLevel);
    }

    public static final BetCalculator getInstance() {
        return (BetCalculator) lazyInstance.getValue();
    }

    public final void addLuckyNum(int number) {
        if (!luckyNumbers.contains(number))
            luckyNumbers.add(number);
    }

    public final int calcWin(int number) {
        return calcWinFor(number, multiplier);
    }

    /**
     * Returns 0 while the user's coin in GameSdk.getPlayInfo is zero or less; otherwise returns
     * the weight times the multiplier, truncated, e.g. index 13 (weight 75) at 2.5 gives 187.
     */
    public final int calcWinFor(int number, double multiplier) {
        if (GameSdk.getInstance().getPlayInfo().getUserInfo().getUser_coin() <= 0) {
            return 0;
        } else {
            return (int) ((double) weights[number] * multiplier);
        }
    }

    public final int settleBet() {
        if (luckyNumbers.size() < 1) {
            return 0;
        } else {
            updateMaxBet();
            settledLevel = GameSdk.getInstance().getFieldCount(maxBetIndex);
            if (choseLevel < 0)
                setChoseLevel(settledLevel);
            multiplier = calcMultiplier(choseLevel);
            if (multiplier >= maxMultiplier) {
                multiplier = maxMultiplier;
            }
            // This check comes after multiplier and level have already been updated, so they
            // change even when 0 is returned.
            if (GameSdk.getInstance().getPlayInfo().getUserInfo().getUser_coin() <= 0) {
                return 0;
            }
            double levelMultiplier = calcMultiplier(choseLevel);
            // The level's multiplier exceeds the cap: step down until a level fits under it or
            // level 0 is reached, then step back up one. With rate 1 and cap 10, level 13 (79)
            // walks down to 9 (7.97) and ends at 10 (13.29), while the multiplier stays at 10.
            if (levelMultiplier > multiplier) {
                while (levelMultiplier > multiplier) {
                    if (choseLevel <= 0) {
                        break;
                    }
                    setChoseLevel(choseLevel - 1);
                    levelMultiplier = calcMultiplier(choseLevel);
                }
                setChoseLevel(choseLevel + 1);
                multiplier = maxMultiplier;
            } else {
                while (levelMultiplier < multiplier) {
                    setChoseLevel(choseLevel + 1);
                    levelMultiplier = calcMultiplier(choseLevel);
                }
            }
        }

        return sumWin(multiplier);
    }

    /**
     * Each term is truncated separately: indices 13 and 0 at 2.5 give 187 + 2 = 189.
     */
    public final int sumWin(double multiplier) {
        Iterator iterator = luckyNumbers.iterator();
        int sum = 0;
        for (int i = 0; iterator.hasNext(); ) {
            i = ((Number) iterator.next()).intValue();
            sum += calcWinFor(i, multiplier);
        }
        return sum;
    }

    public final boolean canBet(int i) {
        if (luckyNumbers.size() <= 0) {
            return false;
        }
        double maxMultiplier = this.maxMultiplier;
        double multiplier = this.multiplier;
        if (luckyNumbers.size() == 1) {
            return !(multiplier >= maxMultiplier);
        }
        return !(multiplier >= maxMultiplier);
    }

    public final boolean hasNumbers(int i) {
        boolean flag = false;
        if (luckyNumbers.size() > 0 && i >= 0) {
            flag = true;
        }
        return flag;
    }

    public final LinkedList<Integer> getLuckyNums() {
        return luckyNumbers;
    }

    public final int getChoseLevel() {
        return choseLevel;
    }

    public final double getMultiplier() {
        return multiplier;
    }

    public final double calcMultiplier(int level) {
        double rate = GameSdk.getInstance().rate;
        // 超出基础数据范围时, 按末项倍增
        double stepsToEnd = GameSdk.getInstance().getCoinValues().length - level;
        if (level >= GameSdk.getInstance().getCoinValues().length) {
            level = GameSdk.getInstance().getCoinValues().length - 1;
        }
        if (level < 0) {
            level = 0;
        }
        if (stepsToEnd > 0.0D) {
            return GameSdk.getInstance().getCoinValues()[level] * rate;
        } else {
            if (level >= GameSdk.getInstance().getCoinValues().length) {
                level = GameSdk.getInstance().getCoinValues().length - 1;
            }
            if (level < 0) {
                level = 0;
            }
            return (1.0D + Math.abs(stepsToEnd)) * GameSdk.getInstance().getCoinValues()[level] * rate;
        }
    }

    public final GameRoundInfo getRoundInfo() {
        return roundInfo;
    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * Boxing selects remove(Object); a bare int would call remove(int index) and drop an entry by
     * position.
     */
    public final void removeLuckyNum(int number) {
        luckyNumbers.remove(Integer.valueOf(number));
    }

    public final void reset() {
        setChoseLevel(-1);
        running = false;
        luckyNumbers.clear();
    }

    public final void setChoseLevel(int level) {
        choseLevel = level;
        roundInfo.setChose_lv(choseLevel);
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Negative levels become 0 and the multiplier is capped, but unlike settleBet the level is not
     * moved to agree with the cap.
     */
    public final void chooseLevel(int level) {
        setChoseLevel(level);
        if (choseLevel < 0) {
            setChoseLevel(0);
        }
        multiplier = calcMultiplier(choseLevel);
        if (maxMultiplier <= multiplier) {
            multiplier = maxMultiplier;
        }
    }

    public final void updateMaxBet() {
        // The cap is the user coin limit divided by the summed weights of the selection, e.g.
        // limit 1000 with indices 13 and 14 (75 each) gives about 6.67. An empty list would divide
        // by zero in float, with no exception, so settleBet checks the size first.
        int weightSum = 0;

        Iterator iterator = luckyNumbers.iterator();
        int maxBet = 0;
        while (iterator.hasNext()) {
            int n = ((Number) iterator.next()).intValue();
            int w = weights[n];
            weightSum += w;

            if (maxBet < w) {
                maxBet = w;
                maxBetIndex = n;
            }
        }

        // 最大下注额按所选数字的权重之和分摊
        maxMultiplier = (float) GameSdk.getInstance().getUserCoinLimit() / (weightSum * 1.0f);
    }

    public static final class GameDataManager {
        private GameDataManager() {
        }

        public final BetCalculator getInstance() {
            return BetCalculator.getInstance();
        }
    }
}
