package com.lanvovan.shoppingguide.model.response;

import com.lanvovan.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * Answer of ddq/rounds: the rush rounds, oldest first.
 */
public class ResponseRushRounds extends BaseResponse<List<RushBuyRoundBean>> {
}
