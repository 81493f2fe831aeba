/*
 * Models a response whose data holds a list of ManagerInfo entries, each a UserInfo plus a seconds
 * count, together with a maxManageNum value.
 */
package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.UserInfo;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class ManageListResponse extends HttpBaseResponse {

    private ManageData data;

    public ManageData getData() {
        return data;
    }

    public void setData(ManageData data) {
        this.data = data;
    }

    public class ManageData {

        private List<ManagerInfo> list;
        /**
         * Kept apart from list, and nothing here keeps list.size() at or below it; reads 0 when
         * unset.
         */
        private int maxManageNum;

        public List<ManagerInfo> getList() {
            return list;
        }

        public void setList(List<ManagerInfo> list) {
            this.list = list;
        }

        public int getMaxManageNum() {
            return maxManageNum;
        }

        public void setMaxManageNum(int maxManageNum) {
            this.maxManageNum = maxManageNum;
        }
    }

    /**
     * Non-static inner class, so each instance needs an enclosing ManageListResponse.
     */
    public class ManagerInfo extends UserInfo {

        private int seconds;

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }
    }
}
