/*
 * Wraps a response whose data is a single string, infoStr, held in an inner AliAuthInfo object;
 * data stays null until setData is called.
 */
package com.zenroro.club.sv.bean.http.auth;

import com.mt.http.bean.HttpBaseResponse;

public class AliAuthInfoResponse extends HttpBaseResponse {
    private AliAuthInfo data;

    public AliAuthInfo getData() {
        return data;
    }

    public void setData(AliAuthInfo data) {
        this.data = data;
    }


    public class AliAuthInfo {
        private String infoStr;

        public String getInfoStr() {
            return infoStr;
        }

        public void setInfoStr(String infoStr) {
            this.infoStr = infoStr;
        }
    }
}
