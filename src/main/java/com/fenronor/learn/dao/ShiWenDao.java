/*
 * Room access to the poem-club table: a bulk insert, all rows, the distinct categories, and the
 * rows of one category.
 */
package com.fenronor.learn.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenronor.learn.model.ShiWenBean;

import java.util.List;

@Dao
public interface ShiWenDao {
    @Insert
    void insert(List<ShiWenBean> list);

    @Query("SELECT * FROM shiwen")
    List<ShiWenBean> query();

    @Query("SELECT DISTINCT cat FROM shiwen")
    List<String> queryCategories();

    @Query("SELECT * FROM shiwen WHERE cat = :cat")
    List<ShiWenBean> queryByType(String cat);
}
