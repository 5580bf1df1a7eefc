/*
 * Room queries over the famous-line table, which has two groupings, type and classes, each with a
 * distinct-value list and a filter. updateCollection writes is_sc, and getAll reads the rows where
 * it is 1.
 */
package com.fenronor.learn.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.fenronor.learn.model.MingjuEntity;

import java.util.List;

@Dao
public interface MingjuDao {
    @Query("SELECT * FROM mingju")
    List<MingjuEntity> queryAll();

    @Query("SELECT DISTINCT type FROM mingju")
    List<String> queryCategories();

    @Query("SELECT * FROM mingju WHERE type = :type")
    List<MingjuEntity> queryByType(String type);

    @Query("SELECT DISTINCT classes FROM mingju")
    List<String> queryClasses();

    @Query("SELECT * FROM mingju WHERE classes = :classes")
    List<MingjuEntity> queryByClass(String classes);

    /** The first n entries. */
    @Query("SELECT * FROM mingju ORDER BY id LIMIT :n")
    List<MingjuEntity> findByPosition(int n);

    /**
     * isSc is written as given, so 1 marks the row collected and any other value drops it from
     * getAll.
     */
    @Query("UPDATE mingju SET is_sc = :isSc WHERE id = :id")
    void updateCollection(int id, int isSc);

    /** The collected entries. */
    @Query("SELECT * FROM mingju WHERE is_sc = 1")
    List<MingjuEntity> getAll();

    /**
     * Matches key anywhere in the line, its source or the authur column, with the column name
     * spelled as the entity has it.
     */
    @Query("SELECT * FROM mingju WHERE mingju LIKE '%' || :key || '%' OR source LIKE '%' || :key || '%' OR authur LIKE '%' || :key || '%'")
    List<MingjuEntity> search(String key);
}
