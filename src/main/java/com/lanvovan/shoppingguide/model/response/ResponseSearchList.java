package com.lanvovan.shoppingguide.model.response;

import com.lanvovan.shoppingguide.model.GoodsSearchAllBean;

import java.util.List;

/**
 * Answer of search/list: one page of matching goods.
 */
public class ResponseSearchList extends BaseResponse<List<GoodsSearchAllBean>> {
}
