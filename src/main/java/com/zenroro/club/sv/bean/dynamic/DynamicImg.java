/*
 * One media entry, used both for a post's pictures and for its video: url, url2, a post string,
 * and width and height ints that read 0 when unset.
 */
package com.zenroro.club.sv.bean.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class DynamicImg implements Serializable {
    private String url2;
    private int width;
    private int height;
    private String post;
    private String url;

    public String getUrl2() {
        return url2;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPost() {
        return post;
    }

    public String getUrl() {
        return url;
    }
}
