/*
 * Backs the personal page: shows the app version and cache size, clears the cache, shares the app,
 * checks the server for a newer version and opens history or web pages by code. Page codes index
 * string-array resources by a fixed offset, and cache sizing and clearing walk the cache directory
 * recursively.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.response.ResponseVersion;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.lanvovan.shoppingguide.ui.activity.BrowseHistoryActivity;
import com.lanvovan.shoppingguide.ui.fragment.view.EmptyStateView;
import com.lanvovan.shoppingguide.ui.widget.dialog.CustomDialog;
import com.lanvovan.shoppingguide.util.web.WebViewLauncher;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个人中心
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final EmptyStateView view;

    public PersonalPresenterImpl(EmptyStateView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getVersionNameTextView().setText(packageInfo().versionName);
        showCacheSize();
    }

    @Override
    public void clearCache() {
        // Deletes the directory's contents but keeps the cache directory itself; a null listing
        // means nothing to delete.
        File[] files = view.getHostActivity().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        showCacheSize();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "：每天精选优惠券好货，领券购物更省钱！");
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    @Override
    public void checkUpdate() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamSigner.encode("app/version"));
        ApiClient.getService("http://api.shopping.example/")
                .fetchVersion(ParamSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseVersion>() {
                    @Override
                    public void call(ResponseVersion version) {
                        // Only a non-null status-0 response updates the label; failures are
                        // printed and leave it unchanged.
                        if (version != null && version.getStatus() == 0) {
                            showVersion(version.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void openPersonalPage(int code) {
        Activity activity = view.getHostActivity();
        // 20005 opens browse history; other codes index the personal URL array from 20006, so
        // 20007 reads entry 1.
        if (code == 20005) {
            activity.startActivity(new Intent(activity, BrowseHistoryActivity.class));
        } else {
            openPage(activity.getResources().getStringArray(R.array.url_personal_pages)[code - 20006], code);
        }
    }

    @Override
    public void openShoppingPage(int code) {
        // Codes start at 30001, so 30001 reads entry 0 of the shopping URL array.
        openPage(view.getHostActivity().getResources().getStringArray(R.array.url_shopping_pages)[code - 30001], code);
    }

    private void openPage(String url, int code) {
        WebViewLauncher.open(view.getHostActivity(), ApiClient.resolveUrl(url), code);
    }

    //有新版本时弹窗说明，否则提示已是最新版本
    private void showVersion(ResponseVersion.VersionData data) {
        // Equal or lower server version_code counts as up to date.
        if (data.getVersion_code() > packageInfo().versionCode) {
            view.getUpdateStatusTextView().setText("发现新版本");
            new CustomDialog.AlertDialogBuilder(view.getHostActivity())
                    .setTitle("发现新版本 " + data.getVersion_name())
                    .setMessage(data.getNotes())
                    .setPositiveButton("知道了", null)
                    .show();
        } else {
            view.getUpdateStatusTextView().setText("已是最新版本");
        }
    }

    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            // Looks up the app's own package; the checked exception is rethrown unchecked.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showCacheSize() {
        // Example: 2,621,440 bytes is 2560 KB, at least 1024, so the label shows 2.5MB; 512,000
        // bytes shows 500.0KB.
        double kb = sizeOf(view.getHostActivity().getCacheDir()) / 1024.0;
        view.getCacheSizeTextView().setText(kb < 1024 ? String.format(Locale.US, "%.1fKB", kb)
                : String.format(Locale.US, "%.1fMB", kb / 1024));
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, whose length is its size; directories sum their
        // children, so an empty one counts 0.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        // Children go first because File.delete removes a directory only when it is empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
