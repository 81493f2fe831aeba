package game.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy singleton, building it through the marker constructor because the no-argument
 * constructor is private.
 */
final class BetCalculatorFactory extends Lambda<BetCalculator> implements Function0<BetCalculator> {
    public static final BetCalculatorFactory instance = new BetCalculatorFactory();

    BetCalculatorFactory() {
        super(0);
    }

    @Override
    public final BetCalculator invoke() {
        return new BetCalculator(null);
    }
}
