package com.lanvovan.shoppingguide.model.response;

import com.lanvovan.shoppingguide.model.DdqBannerBean;

import java.util.List;

/**
 * Answer of index/home: the home header.
 */
public class ResponseIndexHome extends BaseResponse<ResponseIndexHome.HomeData> {

    /**
     * Gson fills these fields by their names, which are the JSON keys. Renaming a field leaves it
     * null.
     */
    public static class HomeData {

        /** Hint text of the search box. */
        private String search_hot_text;
        /** Logo picture url. */
        private String logo;
        /**
         * Same bean type as each every-rush banner.
         */
        private DdqBannerBean float_ad;
        /** Page opened by the effects entry. */
        private String effects_url;
        private List<DdqBannerBean> every_rush_banners;

        public String getSearch_hot_text() {
            return search_hot_text;
        }

        public String getLogo() {
            return logo;
        }

        public DdqBannerBean getFloat_ad() {
            return float_ad;
        }

        public String getEffects_url() {
            return effects_url;
        }

        public List<DdqBannerBean> getEvery_rush_banners() {
            return every_rush_banners;
        }
    }
}
