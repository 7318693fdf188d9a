// Stand-in of shadowsocks-android core's KeyValuePair for this build: a setting of the public
// store (preference.DataStore), a row of the Room table `KeyValuePair` in PublicDatabase. Only
// whole-number values are kept.
package com.github.shadowsocks.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.PrimaryKey;
import androidx.room.Query;

@Entity
public class KeyValuePair {

    @PrimaryKey
    @NonNull
    public String key = "";
    public long value;

    public KeyValuePair() {
    }

    @Ignore
    public KeyValuePair(@NonNull String key) {
        this.key = key;
    }

    public long getLong() {
        return value;
    }

    public KeyValuePair put(long value) {
        this.value = value;
        return this;
    }

    @androidx.room.Dao
    public interface Dao {

        @Query("SELECT * FROM `KeyValuePair` WHERE `key` = :key")
        KeyValuePair get(String key);

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        long put(KeyValuePair value);
    }
}
