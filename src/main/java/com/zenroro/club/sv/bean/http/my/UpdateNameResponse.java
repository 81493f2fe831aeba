/*
 * Carries the reply to a profile update: data is an UpdateName holding birthday, intro and
 * nickname plus an integer taskReward. Values are kept as given, and birthday stays a String with
 * no date parsing.
 */
package com.zenroro.club.sv.bean.http.my;

import com.mt.http.bean.HttpBaseResponse;

public class UpdateNameResponse extends HttpBaseResponse {

    private UpdateName data;

    public UpdateName getData() {
        return data;
    }


    public void setData(UpdateName data) {
        this.data = data;
    }

    public class UpdateName {
        private String birthday;
        private String intro;
        private String nickname;
        /**
         * Defaults to 0 when unset, so a 0 here can't be told apart from an absent value.
         */
        private int taskReward;

        public String getBirthday() {
            return birthday;
        }

        public String getIntro() {
            return intro;
        }

        public String getNickname() {
            return nickname;
        }

        public int getTaskReward() {
            return taskReward;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTaskReward(int taskReward) {
            this.taskReward = taskReward;
        }
    }

}
