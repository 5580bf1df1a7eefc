/*
 * Room type converter that turns a List<ContentBean> into one JSON string column and back, sharing
 * one Gson instance across calls.
 */
package com.fenronor.learn.dao;

import androidx.room.TypeConverter;

import com.fenronor.learn.model.ContentBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a prose text's parts as a JSON array.
 */
public class ContentConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static List<ContentBean> fromJson(String json) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds ContentBean
        // objects rather than plain maps.
        return GSON.fromJson(json, new TypeToken<List<ContentBean>>() {
        }.getType());
    }

    @TypeConverter
    public static String toJson(List<ContentBean> content) {
        return GSON.toJson(content);
    }
}
