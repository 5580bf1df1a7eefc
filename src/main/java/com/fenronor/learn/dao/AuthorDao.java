/*
 * Room queries over the author table: all rows, rows of one class, the distinct classes, the first
 * n by id, and a substring search. updateCollection writes is_sc, and getAll reads back the rows
 * where it is 1.
 */
package com.fenronor.learn.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.fenronor.learn.model.AuthorEntity;

import java.util.List;

@Dao
public interface AuthorDao {
    @Query("SELECT * FROM author")
    List<AuthorEntity> query();

    /** The authors of the class with this name. */
    @Query("SELECT * FROM author WHERE classes = :name")
    List<AuthorEntity> queryByName(String name);

    @Query("SELECT DISTINCT classes FROM author")
    List<String> queryClasses();

    /**
     * Ordering by id before LIMIT makes the n rows the same on each call, e.g. n = 5 gives the
     * five lowest ids.
     */
    @Query("SELECT * FROM author ORDER BY id LIMIT :n")
    List<AuthorEntity> queryTop(int n);

    @Query("UPDATE author SET is_sc = :isSc WHERE id = :id")
    void updateCollection(int id, int isSc);

    /** The collected authors. */
    @Query("SELECT * FROM author WHERE is_sc = 1")
    List<AuthorEntity> getAll();

    /**
     * Matches key anywhere in name or desc; desc is back-quoted because DESC is an SQL keyword.
     */
    @Query("SELECT * FROM author WHERE name LIKE '%' || :key || '%' OR `desc` LIKE '%' || :key || '%'")
    List<AuthorEntity> search(String key);
}
