package com.lanvovan.shoppingguide.model.response;

import com.lanvovan.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * Answer of goods/list and ddq/list: one page of goods.
 */
public class ResponseGoodsList extends BaseResponse<List<GoodsNormalBean>> {
}
