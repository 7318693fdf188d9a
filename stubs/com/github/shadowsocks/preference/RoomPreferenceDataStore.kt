// Stand-in of shadowsocks-android core's RoomPreferenceDataStore for this build: settings kept as
// KeyValuePair rows through the given DAO (whole-number values only).
package com.github.shadowsocks.preference

import com.github.shadowsocks.database.KeyValuePair

class RoomPreferenceDataStore(private val kvPairDao: KeyValuePair.Dao) {
    fun getLong(key: String): Long? = kvPairDao.get(key)?.long

    fun putLong(key: String, value: Long) {
        kvPairDao.put(KeyValuePair(key).put(value))
    }
}
