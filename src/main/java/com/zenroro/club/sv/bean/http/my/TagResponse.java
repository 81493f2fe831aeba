/*
 * Two nested types shape the tag data: Tags groups a list of ChildTag under an int id, and
 * ChildTag has a string id and a name. The outer response declares no data field of its own.
 */
package com.zenroro.club.sv.bean.http.my;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.my.adapter.FeaturesAdapter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagResponse extends HttpBaseResponse implements Serializable {

    public static class Tags implements Serializable {
        private List<TagResponse.ChildTag> tags;
        private int id;

        public List<TagResponse.ChildTag> getTags() {
            return tags;
        }

        public int getId() {
            return id;
        }
    }

    public static class ChildTag implements Serializable, FeaturesAdapter.FeatureItem {
        private String id;
        private String name;

        /**
         * Implements FeaturesAdapter.FeatureItem by returning name, so the adapter gets the tag's
         * name as its content.
         */
        @Override
        public String getContent() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
