package com.lanvovan.shoppingguide.model.response;

import com.lanvovan.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * Answer of index/classify: the home categories.
 */
public class ResponseClassify extends BaseResponse<List<Today_Classify>> {
}
