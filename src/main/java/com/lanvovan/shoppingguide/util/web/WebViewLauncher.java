/*
 * Starts the web page screen with a URL and a source code, and for a goods list tap first asks the
 * server for the goods page address. openGoods signs a request carrying the goods id, runs it on
 * an io thread and handles the reply on the main thread. Only a reply with status 0 both writes a
 * browse record from the goods fields and opens the returned URL with code 30000. A failed request
 * is only printed, so nothing opens and no record is kept.
 */
package com.lanvovan.shoppingguide.util.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvovan.shoppingguide.database.BrowseRecordHelper;
import com.lanvovan.shoppingguide.model.GoodsNormalBean;
import com.lanvovan.shoppingguide.model.db.Foot_Goods_Local;
import com.lanvovan.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.ui.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Opens a page in the web page screen.
 */
public class WebViewLauncher {

    /**
     * @param code where the page is opened from; passed to the screen as the "code" extra
     */
    public static void open(Context context, String url, int code) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_CODE, code);
        // A context that is not an Activity has no task to start into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开商品列表中的商品：取商品页地址，记入浏览足迹，在网页界面打开
     */
    public static void openGoods(final Activity activity, final GoodsNormalBean goods) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamSigner.encode("ddq/miu"));
        params.put("id", ParamSigner.encode(goods.getId()));
        ApiClient.getService("http://api.shopping.example/")
                .fetchGoodsUrl(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData response) {
                        // A null reply or a nonzero status drops the tap silently, with no record
                        // and no screen.
                        if (response != null && response.getStatus() == 0) {
                            Foot_Goods_Local record = new Foot_Goods_Local();
                            record.setGoods_id(goods.getId());
                            record.setTitle(goods.getTitle());
                            record.setPic(goods.getImage());
                            record.setPrice(goods.getPrice());
                            record.setCoupon_value(goods.getCoupon_value());
                            record.setSell_num(goods.getSell_num());
                            record.setIs_new(goods.getIs_new());
                            record.setIs_video(goods.getIs_video());
                            record.setEnd_time(goods.getEnd_time());
                            // The record is saved before the page opens, so every launched goods
                            // page already has its footprint entry.
                            new BrowseRecordHelper().saveRecord(record);
                            open(activity, response.getData().getUrl(), 30000);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request errors end here with a stack trace only; the user sees nothing.
                        throwable.printStackTrace();
                    }
                });
    }
}
