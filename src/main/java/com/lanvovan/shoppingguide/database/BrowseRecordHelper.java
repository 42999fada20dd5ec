package com.lanvovan.shoppingguide.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvovan.shoppingguide.database.contract.IBrowseRecordHelper;
import com.lanvovan.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * The browse history in SQLite. {@link #init(Context)} must run first (IndexActivity calls it at
 * start); instances then share one database. An end time of 0 means "not known" and never counts
 * as ended.
 */
public class BrowseRecordHelper implements IBrowseRecordHelper {

    private static final String DB_NAME = "browse_record.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "foot_goods";

    private static DbOpenHelper dbOpenHelper;
    private static Context appContext;

    /** Opens the database helper with the application context of the given one. */
    public static synchronized void init(Context context) {
        if (appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            dbOpenHelper = new DbOpenHelper(appContext);
        }
    }

    public BrowseRecordHelper() {
        if (dbOpenHelper == null) {
            throw new IllegalStateException("BrowseRecordHelper.init(Context) has not been called");
        }
    }

    @Override
    public void saveRecord(Foot_Goods_Local record) {
        record.setBrowsing_time(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put("goods_id", record.getGoods_id());
        values.put("title", record.getTitle());
        values.put("pic", record.getPic());
        values.put("price", record.getPrice());
        values.put("coupon_value", record.getCoupon_value());
        values.put("sell_num", record.getSell_num());
        values.put("is_new", record.getIs_new());
        values.put("is_video", record.getIs_video());
        values.put("browsing_time", record.getBrowsing_time());
        values.put("end_time", record.getEnd_time());
        dbOpenHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public List<Foot_Goods_Local> getAllRecords() {
        long nowSeconds = System.currentTimeMillis() / 1000L;
        List<Foot_Goods_Local> records = new ArrayList<>();
        Cursor cursor = dbOpenHelper.getReadableDatabase().query(TABLE, null, null, null, null, null,
                "browsing_time DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                Foot_Goods_Local record = new Foot_Goods_Local();
                record.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                record.setGoods_id(cursor.getString(cursor.getColumnIndexOrThrow("goods_id")));
                record.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                record.setPic(cursor.getString(cursor.getColumnIndexOrThrow("pic")));
                record.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                record.setCoupon_value(cursor.getDouble(cursor.getColumnIndexOrThrow("coupon_value")));
                record.setSell_num(cursor.getString(cursor.getColumnIndexOrThrow("sell_num")));
                record.setIs_new(cursor.getInt(cursor.getColumnIndexOrThrow("is_new")));
                record.setIs_video(cursor.getInt(cursor.getColumnIndexOrThrow("is_video")));
                record.setBrowsing_time(cursor.getLong(cursor.getColumnIndexOrThrow("browsing_time")));
                record.setEnd_time(cursor.getLong(cursor.getColumnIndexOrThrow("end_time")));
                boolean ended = record.getEnd_time() > 0 && record.getEnd_time() < nowSeconds;
                record.setOverdue(ended ? 0 : 1);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    @Override
    public int deleteFailureRecords() {
        String nowSeconds = String.valueOf(System.currentTimeMillis() / 1000L);
        return dbOpenHelper.getWritableDatabase().delete(TABLE, "end_time > 0 AND end_time < ?",
                new String[]{nowSeconds});
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "goods_id TEXT NOT NULL UNIQUE, "
                    + "title TEXT, pic TEXT, price REAL, coupon_value REAL, sell_num TEXT, "
                    + "is_new INTEGER, is_video INTEGER, browsing_time INTEGER, end_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
