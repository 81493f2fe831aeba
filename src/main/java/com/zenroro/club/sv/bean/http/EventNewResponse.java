/*
 * Declares no data field; its nested EventData is empty, so a reply carries only what
 * HttpBaseResponse defines.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class EventNewResponse extends HttpBaseResponse implements Serializable {

    public static class EventData implements Serializable {

    }
}
