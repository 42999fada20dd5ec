package com.lanvovan.shoppingguide.model;

/**
 * One goods of the all-search result list (route search/list); same fields as a goods list row.
 */
public class GoodsSearchAllBean extends GoodsNormalBean {
}
