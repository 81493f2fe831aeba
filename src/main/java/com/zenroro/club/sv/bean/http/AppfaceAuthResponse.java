/*
 * A response carrying an AppfaceAuthData in data. That class has no fields, so apart from what
 * HttpBaseResponse holds, only whether data is null tells the reader anything.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class AppfaceAuthResponse extends HttpBaseResponse implements Serializable {
    private com.zenroro.club.sv.bean.http.AppfaceAuthResponse.AppfaceAuthData data;

    public com.zenroro.club.sv.bean.http.AppfaceAuthResponse.AppfaceAuthData getData() {
        return data;
    }

    public static class AppfaceAuthData implements Serializable {

    }
}
