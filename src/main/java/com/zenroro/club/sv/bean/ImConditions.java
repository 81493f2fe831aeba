/*
 * Wraps a single ImAndCondition that holds three numeric thresholds. There is no setter for and,
 * so getAnd returns null unless code in this package, or reflection, fills the field.
 */
package com.zenroro.club.sv.bean;

public class ImConditions {
    ImAndCondition and;

    public ImAndCondition getAnd() {
        return and;
    }

    public static class ImAndCondition{
        /**
         * Coin and energy are stored and returned as long.
         */
        public long getCoin() {
            return coin;
        }

        public long getEnergy() {
            return energy;
        }

        public int getSweet_level() {
            return sweet_level;
        }

        /**
         * The setters take int, which Java widens to long on store. Values beyond the int range
         * therefore cannot be passed through these setters.
         */
        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setEnergy(int energy) {
            this.energy = energy;
        }

        public void setSweet_level(int sweet_level) {
            this.sweet_level = sweet_level;
        }

        public ImAndCondition(){
            sweet_level = 0;
            coin = 0L;
            energy = 0L;
        }
        int sweet_level ;
        long coin ;
        long energy;
    }
}
