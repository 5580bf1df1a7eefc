/*
 * Room entity and Serializable value for one author row, with read-only getters over public fields
 * that Room fills.
 */
package com.fenronor.learn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * An author; img is a picture URL or empty.
 */
@Entity(tableName = "author")
public class AuthorEntity implements Serializable {
    @PrimaryKey
    public int id;
    public String name;
    public String classes;
    public String desc;
    public String img;
    /**
     * Collected flag: the DAOs write it, and getAll treats 1 as collected.
     */
    public int is_sc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public int getIs_sc() {
        return is_sc;
    }
}
