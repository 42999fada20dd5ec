package com.lanvovan.shoppingguide.model.response;

import java.util.List;

/**
 * Answer of search/suggest: the words that contain the typed keyword.
 */
public class ResponseSearchSuggest extends BaseResponse<List<String>> {
}
