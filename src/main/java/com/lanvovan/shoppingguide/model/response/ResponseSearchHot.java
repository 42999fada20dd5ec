/*
 * Search/hot answer whose data holds two lists of search words: hot words and category words. The
 * search page shows each list as its own group of tags.
 */
package com.lanvovan.shoppingguide.model.response;

import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * Answer of search/hot: hot words (act 1) and category words (act 2).
 */
public class ResponseSearchHot extends BaseResponse<ResponseSearchHot.HotData> {

    public static class HotData {

        private List<Goods_Search_Hot_New> hot;
        private List<Goods_Search_Hot_New> category;

        public List<Goods_Search_Hot_New> getHot() {
            return hot;
        }

        public List<Goods_Search_Hot_New> getCategory() {
            return category;
        }
    }
}
