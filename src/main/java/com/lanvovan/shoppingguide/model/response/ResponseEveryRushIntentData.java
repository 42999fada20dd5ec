package com.lanvovan.shoppingguide.model.response;

/**
 * Answer of ddq/miu: the page to open for a goods.
 */
public class ResponseEveryRushIntentData extends BaseResponse<ResponseEveryRushIntentData.UrlData> {

    public static class UrlData {

        /**
         * Address of the page to open for the id asked in ddq/miu.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
