/*
 * Holds the intimacy status in an Intimacy wrapper: title texts, the current level and score, the
 * score and name of the next level, two nested text holders and a popup flag. Bean and Price have
 * the same live_txt and voice_txt shape but are separate types, so one can't be passed where the
 * other is expected.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class IntimacyResponse extends HttpBaseResponse implements Serializable {
    private Intimacy data;

    public Intimacy getData() {
        return data;
    }

    public static class Intimacy implements Serializable {
        private String title;
        private String subtitle;
        private int level;
        /**
         * Nextscore and score are plain ints with no link enforced here; any difference, such as
         * 100 minus 40 giving 60, is worked out by callers.
         */
        private int nextscore;
        private int score;
        private String nextlevel;
        private Bean bean;
        private Price price;
        /**
         * An int flag; an absent value reads as 0.
         */
        private int sweetPopFlg;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getLevel() {
            return level;
        }

        public int getNextscore() {
            return nextscore;
        }

        public int getScore() {
            return score;
        }

        public String getNextlevel() {
            return nextlevel;
        }

        public Bean getBean() {
            return bean;
        }

        public Price getPrice() {
            return price;
        }

        public int getSweetPopFlg() {
            return sweetPopFlg;
        }

        public static class Bean implements Serializable {
            private String live_txt;
            private String voice_txt;

            public String getLive_txt() {
                return live_txt;
            }

            public String getVoice_txt() {
                return voice_txt;
            }
        }

        public static class Price implements Serializable {
            private String live_txt;
            private String voice_txt;

            public String getLive_txt() {
                return live_txt;
            }

            public String getVoice_txt() {
                return voice_txt;
            }
        }
    }
}
