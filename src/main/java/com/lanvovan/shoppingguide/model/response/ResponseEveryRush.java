package com.lanvovan.shoppingguide.model.response;

import com.lanvovan.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * Answer of ddq/every: the every-rush goods.
 */
public class ResponseEveryRush extends BaseResponse<List<EveryRushGoodsBean>> {
}
