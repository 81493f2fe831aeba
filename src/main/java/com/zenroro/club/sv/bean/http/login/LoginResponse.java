/*
 * Wraps a login reply: the payload in data is a LoginData, which adds login-specific fields on top
 * of the ones it inherits from UserInfo. Callers read getData() and then the LoginData getters.
 * Nothing here checks or converts values.
 */
package com.zenroro.club.sv.bean.http.login;

import com.zenroro.club.sv.bean.UserInfo;
import com.mt.http.bean.HttpBaseResponse;

public class LoginResponse extends HttpBaseResponse{
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one with new needs an enclosing LoginResponse instance.
     * Its own fields start as null, or 0 for reg_model, until set.
     */
    public class  LoginData extends UserInfo{
        private String action;
        private String netease_token;
        private int reg_model;
        private String regfrom;
        private String type;

        public String getAction() {
            return action;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public int getReg_model() {
            return reg_model;
        }

        public String getRegfrom() {
            return regfrom;
        }

        public String getType() {
            return type;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
        }

        public void setReg_model(int reg_model) {
            this.reg_model = reg_model;
        }

        public void setRegfrom(String regfrom) {
            this.regfrom = regfrom;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
