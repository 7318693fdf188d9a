// Stand-in of shadowsocks-android core's Profile for this build: a server profile, a row of the
// Room table `Profile` in PrivateDatabase, with the columns the app fills.
package com.github.shadowsocks.database;

import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.PrimaryKey;
import androidx.room.Query;

@Entity
public class Profile {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name = "";
    public String host = "";
    public int remotePort;
    public String password = "";
    public String method = "";
    public long userOrder;

    @androidx.room.Dao
    public interface Dao {

        @Query("SELECT * FROM `Profile` WHERE `id` = :id")
        Profile get(long id);

        /** Inserts the profile (a zero id gets the next row id) and returns its row id. */
        @Insert
        long create(Profile value);
    }
}
