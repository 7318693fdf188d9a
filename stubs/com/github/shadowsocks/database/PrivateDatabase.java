// Stand-in of shadowsocks-android core's PrivateDatabase for this build: a real Room database
// (profile.db in the app's storage) holding the Profile table.
package com.github.shadowsocks.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.github.shadowsocks.Core;

@Database(entities = {Profile.class}, version = 1, exportSchema = false)
public abstract class PrivateDatabase extends RoomDatabase {

    private static PrivateDatabase instance;
    private static Application instanceApp;

    /** The database of the current Core.app; a new application (a new process) opens its own. */
    public static synchronized PrivateDatabase getInstance() {
        Application app = Core.INSTANCE.getApp();
        if (instance == null || instanceApp != app) {
            instance = Room.databaseBuilder(app, PrivateDatabase.class, "profile.db")
                    .allowMainThreadQueries()
                    .build();
            instanceApp = app;
        }
        return instance;
    }

    public static Profile.Dao getProfileDao() {
        return getInstance().profileDao();
    }

    public abstract Profile.Dao profileDao();
}
