/*
 * Single shared Room database over the prose, famous-line, author, poem-club and history tables,
 * with ContentConverter storing prose parts as JSON. Each DAO getter returns Room's generated
 * implementation bound to this instance.
 */
package com.fenronor.learn.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.SearchHistoryItemBean;
import com.fenronor.learn.model.ShiWenBean;
import com.fenronor.learn.model.WenyanwenEntity;

/**
 * The app's database, first copied from assets/gushiwen.db. Several screens query it on the main
 * thread.
 */
@Database(entities = {WenyanwenEntity.class, MingjuEntity.class, AuthorEntity.class, ShiWenBean.class, SearchHistoryItemBean.class}, version = 1, exportSchema = false)
@TypeConverters(ContentConverter.class)
public abstract class MyDatabase extends RoomDatabase {
    // Held for the process lifetime once built, and guarded by the synchronized getter.
    private static MyDatabase instance;

    public abstract WenyanwenDao wenyanwenEntityDao();

    public abstract MingjuDao mingjuEntityDao();

    public abstract AuthorDao authorEntityDao();

    public abstract ShiWenDao shiWenBeanDao();

    public abstract HistoryDao historyItemBeanDao();

    // synchronized plus the null check gives a lazy singleton: the first call builds the database,
    // and later calls return the same instance whatever context they pass.
    public static synchronized MyDatabase getGushiwenDatabase(Context context) {
        if (instance == null) {
            // createFromAsset copies gushiwen.db from assets when the file does not exist yet.
            // Using the application context keeps the database from holding an activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "gushiwen.db")
                    .createFromAsset("gushiwen.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
