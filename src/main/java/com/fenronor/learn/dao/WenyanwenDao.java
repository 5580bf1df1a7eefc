/*
 * Room queries over the prose table: all rows, filters by type, dynasty, author and class with
 * their distinct values, the first n by id, and previous and next neighbours by id.
 * updateCollection writes is_sc, which getAll reads back. search scans title, author and the JSON
 * content text.
 */
package com.fenronor.learn.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.fenronor.learn.model.WenyanwenEntity;

import java.util.List;

@Dao
public interface WenyanwenDao {
    @Query("SELECT * FROM wenyanwen")
    List<WenyanwenEntity> queryAll();

    @Query("SELECT * FROM wenyanwen WHERE type = :type")
    List<WenyanwenEntity> queryByType(String type);

    /**
     * Exact match, unlike queryByAuthor, so the dynasty string must equal the stored value.
     */
    @Query("SELECT * FROM wenyanwen WHERE dynasty = :dynasty")
    List<WenyanwenEntity> queryByDynasty(String dynasty);

    /** author holds the name and 〔dynasty〕, so a part of it matches. */
    @Query("SELECT * FROM wenyanwen WHERE author LIKE '%' || :author || '%'")
    List<WenyanwenEntity> queryByAuthor(String author);

    @Query("SELECT * FROM wenyanwen WHERE classes = :classes")
    List<WenyanwenEntity> queryByClass(String classes);

    /**
     * Distinct author values include the dynasty suffix, so one writer listed under two dynasties
     * appears twice.
     */
    @Query("SELECT DISTINCT author FROM wenyanwen")
    List<String> queryAuthors();

    @Query("SELECT DISTINCT dynasty FROM wenyanwen")
    List<String> queryDynasties();

    @Query("SELECT DISTINCT classes FROM wenyanwen")
    List<String> queryClasses();

    /** The first n entries. */
    @Query("SELECT * FROM wenyanwen ORDER BY id LIMIT :n")
    List<WenyanwenEntity> findByPosition(int n);

    /**
     * Largest id below the given one. With ids 3, 5 and 9, id 5 gives 3, and id 3 gives null
     * because no row matches.
     */
    @Query("SELECT * FROM wenyanwen WHERE id < :id ORDER BY id DESC LIMIT 1")
    WenyanwenEntity findLast(int id);

    /**
     * Smallest id above the given one. With ids 3, 5 and 9, id 5 gives 9, and id 9 gives null.
     */
    @Query("SELECT * FROM wenyanwen WHERE id > :id ORDER BY id LIMIT 1")
    WenyanwenEntity findNext(int id);

    @Query("UPDATE wenyanwen SET is_sc = :isSc WHERE id = :id")
    void updateCollection(int id, int isSc);

    /** The collected entries. */
    @Query("SELECT * FROM wenyanwen WHERE is_sc = 1")
    List<WenyanwenEntity> getAll();

    /**
     * content holds the parts as JSON, so the key is also matched against notes and translations,
     * not only the original text.
     */
    @Query("SELECT * FROM wenyanwen WHERE title LIKE '%' || :key || '%' OR author LIKE '%' || :key || '%' OR content LIKE '%' || :key || '%'")
    List<WenyanwenEntity> search(String key);
}
