// Stand-in of shadowsocks-android core's DataStore for this build: the public settings store and
// the selected profile id kept in it.
package com.github.shadowsocks.preference

import com.github.shadowsocks.database.PublicDatabase

object DataStore {
    val publicStore: RoomPreferenceDataStore
        get() = RoomPreferenceDataStore(PublicDatabase.getKvPairDao())

    /** The id of the selected profile; 0 when none is selected. */
    var profileId: Long
        get() = publicStore.getLong("profileId") ?: 0
        set(value) = publicStore.putLong("profileId", value)

    /** Direct-boot mode is a user setting in the library, off by default; this build has no such setting. */
    val directBootAware: Boolean get() = false
}
