/*
 * The three fields of FilterData share the same FilterGroup shape, so one piece of code can read
 * sex, area and age alike through getList and getSelected.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.FilterItem;

import java.util.List;

/**
 * The match filter settings: for sex, area and age, the choices and the sid now selected.
 */
public class FilterResponse extends HttpBaseResponse {
    private FilterData data;

    public FilterData getData() {
        return data;
    }

    public static class FilterData {
        private FilterGroup sex;
        private FilterGroup area;
        private FilterGroup age;

        public FilterGroup getSex() {
            return sex;
        }

        public FilterGroup getArea() {
            return area;
        }

        public FilterGroup getAge() {
            return age;
        }
    }

    public static class FilterGroup {
        private List<FilterItem> list;
        /**
         * Kept as a string rather than a list index, so finding the chosen entry means looking it
         * up in list.
         */
        private String selected;

        public List<FilterItem> getList() {
            return list;
        }

        public String getSelected() {
            return selected;
        }
    }
}
