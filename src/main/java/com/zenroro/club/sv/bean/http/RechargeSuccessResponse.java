/*
 * Its data is a RechargeSuccessBean from the com.netease.nim.uikit package, returned as is by
 * getData and null if unset.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.RechargeSuccessBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class RechargeSuccessResponse extends HttpBaseResponse implements Serializable {
    private RechargeSuccessBean data;

    public RechargeSuccessBean getData() {
        return data;
    }
}
