/*
 * Room entity for one history row, holding the keyword in name.
 */
package com.fenronor.learn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A keyword once searched for.
 */
@Entity(tableName = "history")
public class SearchHistoryItemBean {
    /**
     * With autoGenerate, inserting a bean whose id is 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
