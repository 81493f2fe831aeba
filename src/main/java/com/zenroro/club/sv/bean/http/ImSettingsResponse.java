/*
 * Holds six settings in a Data wrapper, each an int flag read through its own getter.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class ImSettingsResponse extends HttpBaseResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * All six are ints with no setters, so the values are read-only here; a flag missing from
         * the reply reads as 0, the same as an explicit 0.
         */
        private int isnopush;
        private int isfeed;
        private int istranslate;
        private int isfollow;
        private int isblack;
        private int isup;

        public int getIsnopush() {
            return isnopush;
        }

        public int getIsfeed() {
            return isfeed;
        }

        public int getIstranslate() {
            return istranslate;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public int getIsblack() {
            return isblack;
        }

        public int getIsup() {
            return isup;
        }
    }
}
