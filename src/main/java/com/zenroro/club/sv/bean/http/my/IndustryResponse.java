/*
 * Holds a list of industries offered as choices to ChoiceAdapter. Each Industry fulfils
 * ChoiceAdapter.SelectableChoice by exposing trade_id as its key, name as its shown value, and a
 * mutable selected flag. getData returns the same list reference that was set, so changing a
 * choice's selection changes the response's contents.
 */
package com.zenroro.club.sv.bean.http.my;

import com.zenroro.club.sv.my.adapter.ChoiceAdapter;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class IndustryResponse extends HttpBaseResponse {

    private List<Industry> data;

    public List<Industry> getData() {
        return data;
    }

    public void setData(List<Industry> data) {
        this.data = data;
    }

    public class Industry implements ChoiceAdapter.SelectableChoice {
        private int id;
        private String name;
        private String query;

        /**
         * Kept apart from isSelect; setSelect and isSelect never read or change it.
         */
        private boolean onClick;
        private int trade_id;

        private boolean isSelect;

        public int getId() {
            return id;
        }

        /**
         * Builds the key from trade_id, not id, by string concatenation: trade_id 12 gives "12",
         * and an unset trade_id gives "0".
         */
        @Override
        public String getKey() {
            return trade_id+"";
        }

        public String getName() {
            return name;
        }

        public String getQuery() {
            return query;
        }

        public int getTrade_id() {
            return trade_id;
        }

        @Override
        public String getValue() {
            return name;
        }

        public boolean isOnClick() {
            return onClick;
        }

        @Override
        public boolean isSelect() {
            return isSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnClick(boolean onClick) {
            this.onClick = onClick;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTrade_id(int trade_id) {
            this.trade_id = trade_id;
        }
    }


}
