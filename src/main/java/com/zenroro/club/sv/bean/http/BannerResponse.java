package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.Banner;

import java.util.List;

/**
 * The banners of each place; home holds the home screen's.
 */
public class BannerResponse extends HttpBaseResponse {
    private BannerData data;

    public BannerData getData() {
        return data;
    }

    public static class BannerData {
        private List<Banner> home;

        public List<Banner> getHome() {
            return home;
        }
    }
}
