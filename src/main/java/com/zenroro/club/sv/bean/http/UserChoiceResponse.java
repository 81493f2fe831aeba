/*
 * Response body listing ChoiceItem entries. Each entry is a key and value pair with a select flag
 * and a hasNextLevel flag, and it plugs into ChoiceAdapter through its SelectableChoice interface.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.my.adapter.ChoiceAdapter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserChoiceResponse extends HttpBaseResponse implements Serializable {
    private List<UserChoiceResponse.ChoiceItem> data;

    public List<UserChoiceResponse.ChoiceItem> getData() {
        return data;
    }

    public static class ChoiceItem implements Serializable, ChoiceAdapter.SelectableChoice {
        private String key;
        private String value;
        private boolean select;
        private boolean hasNextLevel;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The only setter in the file. The flag lives on the item object itself, so every
         * reference to the same item sees the change.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean hasNextLevel() {
            return hasNextLevel;
        }
    }
}
