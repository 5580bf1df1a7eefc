/*
 * Room access to the search-history table: read every keyword, read the rows with one name, or
 * insert a row.
 */
package com.fenronor.learn.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenronor.learn.model.SearchHistoryItemBean;

import java.util.List;

@Dao
public interface HistoryDao {
    @Query("SELECT * FROM history")
    List<SearchHistoryItemBean> queryAll();

    @Query("SELECT * FROM history WHERE name = :name")
    List<SearchHistoryItemBean> queryByName(String name);

    @Insert
    void insert(SearchHistoryItemBean bean);
}
