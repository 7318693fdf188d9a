// Stand-in of shadowsocks-android core's PublicDatabase for this build: a real Room database
// (config.db in the device-protected storage) holding the KeyValuePair table behind
// preference.DataStore.publicStore.
package com.github.shadowsocks.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.github.shadowsocks.Core;

@Database(entities = {KeyValuePair.class}, version = 1, exportSchema = false)
public abstract class PublicDatabase extends RoomDatabase {

    private static PublicDatabase instance;
    private static Application instanceApp;

    /** The database of the current Core.app; a new application (a new process) opens its own. */
    public static synchronized PublicDatabase getInstance() {
        Application app = Core.INSTANCE.getApp();
        if (instance == null || instanceApp != app) {
            instance = Room.databaseBuilder(Core.INSTANCE.getDeviceStorage(), PublicDatabase.class, "config.db")
                    .allowMainThreadQueries()
                    .build();
            instanceApp = app;
        }
        return instance;
    }

    public static KeyValuePair.Dao getKvPairDao() {
        return getInstance().keyValuePairDao();
    }

    public abstract KeyValuePair.Dao keyValuePairDao();
}
