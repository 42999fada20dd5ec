package com.lanvovan.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.lanvovan.shoppingguide.database.BrowseRecordHelper;

/**
 * 浏览足迹：最新的在前，末尾可清除已失效的记录
 */
public class BrowseHistoryActivity extends Activity {

    private final BrowseRecordHelper browseHelper = new BrowseRecordHelper();
    private RecBrowseGoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_history);
        findViewById(R.id.tv_browse_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new RecBrowseGoodsListAdapter(this, new RecBrowseGoodsListAdapter.OnClearClickListener() {
            @Override
            public void onClearClick(View view, int position) {
                browseHelper.deleteFailureRecords();
                adapter.setData(browseHelper.getAllRecords());
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setData(browseHelper.getAllRecords());
    }
}
