package com.fenronor.learn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A famous line with its source and author; type is its category and classes its filter class.
 */
@Entity(tableName = "mingju")
public class MingjuEntity implements Serializable {
    @PrimaryKey
    public int id;
    public String mingju;
    public String source;
    public String authur;
    public String type;
    public String classes;
    public int is_sc;

    public int getId() {
        return id;
    }

    public String getMingju() {
        return mingju;
    }

    public String getSource() {
        return source;
    }

    public String getAuthur() {
        return authur;
    }

    public int getIs_sc() {
        return is_sc;
    }
}
