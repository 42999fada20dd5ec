package com.lanvovan.shoppingguide.net;

import com.lanvovan.shoppingguide.model.response.ResponseClassify;
import com.lanvovan.shoppingguide.model.response.ResponseEveryRush;
import com.lanvovan.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.lanvovan.shoppingguide.model.response.ResponseGoodsList;
import com.lanvovan.shoppingguide.model.response.ResponseIndexHome;
import com.lanvovan.shoppingguide.model.response.ResponseRushRounds;
import com.lanvovan.shoppingguide.model.response.ResponseSearchHot;
import com.lanvovan.shoppingguide.model.response.ResponseSearchList;
import com.lanvovan.shoppingguide.model.response.ResponseSearchSuggest;
import com.lanvovan.shoppingguide.model.response.ResponseVersion;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shopping API. Every request is index.php with the params from
 * {@link ParamSigner#sign}; the route is the encoded {@code r} param among them.
 */
public interface ApiService {

    /** r=ddq/every; rob (1 started, 2 not yet), type. */
    @GET("index.php")
    Observable<ResponseEveryRush> fetchRushList(@QueryMap Map<String, String> params);

    /** r=ddq/miu; id. */
    @GET("index.php")
    Observable<ResponseEveryRushIntentData> fetchGoodsUrl(@QueryMap Map<String, String> params);

    /** r=index/classify. */
    @GET("index.php")
    Observable<ResponseClassify> fetchClassify(@QueryMap Map<String, String> params);

    /** r=index/home. */
    @GET("index.php")
    Observable<ResponseIndexHome> fetchIndexHome(@QueryMap Map<String, String> params);

    /** r=goods/list; cid, sort, page. */
    @GET("index.php")
    Observable<ResponseGoodsList> fetchGoodsList(@QueryMap Map<String, String> params);

    /** r=ddq/rounds. */
    @GET("index.php")
    Observable<ResponseRushRounds> fetchRushRounds(@QueryMap Map<String, String> params);

    /** r=ddq/list; round, page. */
    @GET("index.php")
    Observable<ResponseGoodsList> fetchRushRoundGoods(@QueryMap Map<String, String> params);

    /** r=search/hot. */
    @GET("index.php")
    Observable<ResponseSearchHot> fetchSearchHot(@QueryMap Map<String, String> params);

    /** r=search/suggest; kw. */
    @GET("index.php")
    Observable<ResponseSearchSuggest> fetchSearchSuggest(@QueryMap Map<String, String> params);

    /** r=search/list; kw, page. */
    @GET("index.php")
    Observable<ResponseSearchList> fetchSearchList(@QueryMap Map<String, String> params);

    /** r=app/version. */
    @GET("index.php")
    Observable<ResponseVersion> fetchVersion(@QueryMap Map<String, String> params);
}
