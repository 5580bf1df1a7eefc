package com.fenronor.learn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * A prose text. author holds the name with its dynasty, e.g. 孟子〔先秦〕; type is a home tab and
 * classes a filter class.
 */
@Entity(tableName = "wenyanwen")
public class WenyanwenEntity implements Serializable {
    @PrimaryKey
    public int id;
    public String title;
    public String author;
    public String dynasty;
    public String type;
    public String classes;
    public String tag;
    public List<ContentBean> content;
    public int is_sc;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getTag() {
        return tag;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public int getIs_sc() {
        return is_sc;
    }
}
