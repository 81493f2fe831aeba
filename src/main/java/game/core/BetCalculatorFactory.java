/*
 * A single shared zero-argument function that builds a new BetCalculator each time it is invoked.
 */
package game.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy singleton through BetCalculator's package-private constructor.
 */
final class BetCalculatorFactory extends Lambda<BetCalculator> implements Function0<BetCalculator> {
    public static final BetCalculatorFactory instance = new BetCalculatorFactory();

    BetCalculatorFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final BetCalculator invoke() {
        return new BetCalculator();
    }
}
