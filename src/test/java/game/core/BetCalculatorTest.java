/*
 * Checks BetCalculator's multiplier, scaled by GameSdk's rate, at a level inside its table, at a
 * negative level and at level 22 beyond the table.
 */
package game.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bet multiplier rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BetCalculatorTest {
    @Test
    public void levelsPastTheTableGrowFromItsLastEntry() {
        BetCalculator calc = BetCalculator.getInstance();
        double rate = GameSdk.getInstance().rate;
        assertEquals(0.12 * rate, calc.calcMultiplier(2), 1e-9);
        assertEquals(0.013333333 * rate, calc.calcMultiplier(-3), 1e-9);
        // Level 22 expects twice 2656 times the rate, with a looser tolerance for the larger
        // value.
        assertEquals(2 * 2656 * rate, calc.calcMultiplier(22), 1e-6);
    }
}
