/*
 * Holds price settings in a PriceData wrapper: the current text, voice and video prices as
 * strings, a list of level choices for each of the three, the current level and a list of TipsBean
 * notes. Each LevelBean marks whether it is disabled and selected with int flags and carries a
 * price_id string, so the three item lists share one shape.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class PriceSettingResponse extends HttpBaseResponse implements Serializable {
    private PriceSettingResponse.PriceData data;

    public PriceSettingResponse.PriceData getData() {
        return data;
    }

    public static class PriceData implements Serializable {
        private List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.TipsBean> tips;
        private String text_price;
        private String voice_price;
        private String video_price;
        private List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.LevelBean> text_items;
        private List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.LevelBean> voice_items;
        private List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.LevelBean> video_items;
        /**
         * Current_level is an int stored apart from the items' own level and selected fields, and
         * nothing here keeps them in step; code can compare it with each LevelBean's level, so a
         * current_level of 3 matches the item whose getLevel returns 3.
         */
        private int current_level;

        public List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.TipsBean> getTips() {
            return tips;
        }

        public String getText_price() {
            return text_price;
        }

        public String getVoice_price() {
            return voice_price;
        }

        public String getVideo_price() {
            return video_price;
        }

        public List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.LevelBean> getText_items() {
            return text_items;
        }

        public List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.LevelBean> getVoice_items() {
            return voice_items;
        }

        public List<com.zenroro.club.sv.bean.http.PriceSettingResponse.PriceData.LevelBean> getVideo_items() {
            return video_items;
        }

        public int getCurrent_level() {
            return current_level;
        }

        public static class LevelBean implements Serializable {
            private String title;
            /**
             * Disabled and selected are ints, not booleans; a missing flag reads as 0.
             */
            private int disabled;
            private int selected;
            /**
             * Price_id is a string kept beside the numeric level.
             */
            private String price_id;
            private int level;

            public String getTitle() {
                return title;
            }

            public int getDisabled() {
                return disabled;
            }

            public int getSelected() {
                return selected;
            }

            public String getPrice_id() {
                return price_id;
            }

            public int getLevel() {
                return level;
            }
        }

        public static class TipsBean implements Serializable {
            /**
             * A tip pairs text content with a url string; either may be null.
             */
            private String url;
            private String content;

            public String getUrl() {
                return url;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
