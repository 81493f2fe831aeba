/*
 * Unlike the other responses in this package, data is a List of SkillGirlBean directly, with no
 * wrapper object in between. Each bean is a flat record plus a selection flag.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class SkillGirlResponse extends HttpBaseResponse {
    private List<SkillGirlBean> data;

    public List<SkillGirlBean> getData() {
        return this.data;
    }

    public void setData(List<SkillGirlBean> girls) {
        this.data = girls;
    }

    public static class SkillGirlBean {
        private int age;
        private String appface;
        private String nickname;
        private int sex;
        /**
         * skill is one String, unlike SearchResultResponse where skill is a List of Skill.
         */
        private String skill;
        private int uid;
        /**
         * Defaults to true, so every bean starts selected until setSelect(false) is called; it is
         * the only field in this bean with a non-default initial value.
         */
        private boolean isSelect = true;

        public int getAge() {
            return age;
        }

        public String getAppface() {
            return appface;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getSkill() {
            return skill;
        }

        public int getUid() {
            return uid;
        }

        /**
         * The accessors for isSelect are isSelect() and setSelect(boolean).
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
