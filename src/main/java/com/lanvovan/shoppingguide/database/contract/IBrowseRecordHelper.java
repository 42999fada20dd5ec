package com.lanvovan.shoppingguide.database.contract;

import com.lanvovan.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * The browse-history store: one record per goods.
 */
public interface IBrowseRecordHelper {

    /** Stores the record, replacing the one of the same goods id; its browsing time becomes now. */
    void saveRecord(Foot_Goods_Local record);

    /** All records, newest first, each with overdue set from its end time. */
    List<Foot_Goods_Local> getAllRecords();

    /** Deletes the records whose offer has ended; returns how many went. */
    int deleteFailureRecords();
}
