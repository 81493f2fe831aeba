/*
 * Data flows from DynamicRecommendData, whose list holds DynamicRecommendItem entries. Each entry
 * carries a uid, profile strings and two lists: feed of Dynamic and skill of Skill, the same Skill
 * type that SkillLabelResponse returns.
 */
package com.zenroro.club.sv.bean.http.dynamic;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.bean.dynamic.Dynamic;

import java.util.List;

/**
 * One page of recommended users, each with a few of their posts and skills.
 */
public class DynamicRecommendResponse extends HttpBaseResponse {
    private DynamicRecommendData data;

    public DynamicRecommendData getData() {
        return data;
    }

    public static class DynamicRecommendData {
        private List<DynamicRecommendItem> list;

        public List<DynamicRecommendItem> getList() {
            return list;
        }
    }

    /**
     * Declared beside DynamicRecommendData rather than inside it. sex, age and level are strings,
     * so any numeric use needs parsing, while uid is an int that reads 0 when never set.
     */
    public static class DynamicRecommendItem {
        private int uid;
        private String nickname;
        private String appface;
        private String sex;
        private String age;
        private String level;
        private List<Dynamic> feed;
        private List<Skill> skill;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAppface() {
            return appface;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getLevel() {
            return level;
        }

        public List<Dynamic> getFeed() {
            return feed;
        }

        public List<Skill> getSkill() {
            return skill;
        }
    }
}
