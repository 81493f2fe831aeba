/*
 * Holds the data block of an HTTP response in a WithdrawCheckBindData object with four numeric
 * fields, each exposed by a plain getter and setter.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

public class WithdrawCheckBindResponse extends HttpBaseResponse {

    public WithdrawCheckBindData getData() {
        return data;
    }

    private WithdrawCheckBindData data;

    public void setData(WithdrawCheckBindData data) {
        this.data = data;
    }




    /**
     * Declared as an inner, non-static class, so each instance is tied to an enclosing
     * WithdrawCheckBindResponse and cannot be created without one.
     */
    public class WithdrawCheckBindData {
        private int bindStatus;
        private int canMoney;
        private int bean;
        /**
         * Kept as a float, unlike the three int fields beside it, so it can hold fractional
         * values.
         */
        private float cashRate;

        public int getBean() {
            return bean;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public int getCanMoney() {
            return canMoney;
        }

        public float getCashRate() {
            return cashRate;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        public void setCanMoney(int canMoney) {
            this.canMoney = canMoney;
        }

        public void setCashRate(float cashRate) {
            this.cashRate = cashRate;
        }
    }



}
