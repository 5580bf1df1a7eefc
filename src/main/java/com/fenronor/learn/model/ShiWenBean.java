/*
 * Room entity and Serializable value for one poem-club entry: title, category and text.
 */
package com.fenronor.learn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A poem-club entry, seeded from assets/shicijulebu.json.
 */
@Entity(tableName = "shiwen")
public class ShiWenBean implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String cat;
    public String desc;

    public String getTitle() {
        return title;
    }

    public String getCat() {
        return cat;
    }

    public String getDesc() {
        return desc;
    }
}
