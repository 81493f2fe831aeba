/*
 * Response body wrapping a single Dynamic, written with its fully qualified type name. getData
 * returns it as stored, or null when it was never set.
 */
package com.zenroro.club.sv.bean.http.dynamic;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class DynamicDetailResponse extends HttpBaseResponse implements Serializable {
    private com.zenroro.club.sv.bean.dynamic.Dynamic data;

    public com.zenroro.club.sv.bean.dynamic.Dynamic getData() {
        return data;
    }
}
