/*
 * Picks a Shadowsocks server, saves it as the selected profile and reports the outcome as an
 * integer code on a channel. pingSS parses a Base64-encoded JSON server list, pings every server
 * at once through launchPingCoroutine, then picks at random among servers with a positive
 * pingSpeed. The ping coroutines pass results back only by writing each SSAccount's pingSpeed, so
 * the filter must run after the scope returns. The chosen server becomes a Profile row in
 * PrivateDatabase and its id goes to DataStore.profileId.
 */
package app.data

import android.os.Bundle
import android.util.Base64
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.referrer.RemoteConfigHolder
import app.ui2.AppContext
import app.ui2.pingInCoroutine
import com.ai.translator.free.data.model.SSAccount
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random

suspend fun pingSS(channel: SendChannel<Int>) {
    // Any failure in reading, decoding or parsing is swallowed and gives an empty list, which ends
    // in code 119.
    val servers = runCatching {
        val ssServerRemoteConfig = RemoteConfigHolder.remoteConfig.getString("remote_helper_servers")
        AppContext.gson.fromJson<ArrayList<SSAccount>>(
                String(
                    Base64.decode(
                        // built-in server list, used when remote config has none
                        if (ssServerRemoteConfig.isEmpty())
                            "WwoKICB7CiAgICAiY291bnRyeSI6ICJOZXcgWW9yayIsCiAgICAiY291bnRyeUNvZGUiOiAidXMiLAogICAgImNpdHkiOiAiVW5pdGVkIFN0YXRlcyIsCiAgICAiaXAiOiAiMTY5LjE5Ny4xNDEuMjA0IiwKICAgICJwb3J0IjogODEyLAogICAgInBhc3N3b3JkIjogIjMwd0l1WlRWSThNViIKICB9LAogIHsKICAgICJjb3VudHJ5IjogIkxvbmRvbiIsCiAgICAiY291bnRyeUNvZGUiOiAidWsiLAogICAgImNpdHkiOiAiVW5pdGVkIEtpbmdkb20iLAogICAgImlwIjogIjE3Mi45OS4xOTAuMTI0IiwKICAgICJwb3J0IjogODEyLAogICAgInBhc3N3b3JkIjogIjMwd0l1WlRWSThNViIKICB9Cl0="
                        else
                            ssServerRemoteConfig,
                        Base64.DEFAULT,
                    )

                ),
                object : TypeToken<ArrayList<SSAccount>>() {}.type
            )
    }.getOrElse { arrayListOf<SSAccount>() }
    if (servers.isEmpty()) {
        // trySend never suspends, so a value the channel cannot take is dropped.
        channel.trySend(119)
        return
    }
    // returns once every ping coroutine has finished
    coroutineScope {
        servers.launchPingCoroutine(this)
    }
    // Only servers whose last ping gave a positive speed stay; speeds 0, 45, -1 and 120 leave two
    // candidates, each picked with chance one half.
    val server = servers.filter { it.pingSpeed > 0 }
        .takeIf {
            it.isNotEmpty()
        }?.let {
            // takeIf guarantees size is at least 1, so nextInt gets a valid bound and returns an
            // index from 0 to size minus 1.
            it[Random.nextInt(it.size)]
        }

    if (server != null) {
        Analytics.analytics.logEvent("connect_t", Bundle())
        AiVpn.account = server
        val profile = Profile().apply {
            host = server.ip
            // Every server gets this cipher because SSAccount supplies none.
            method = "chacha20-ietf-poly1305"
            remotePort = server.port
            password = server.password
            name = "${server.country}-${server.city}"
            id = 0L
        }
        // the new profile goes after the last one in user order
        val orderDb = PrivateDatabase.getInstance()
        val query = RoomSQLiteQuery.acquire("SELECT MAX(`userOrder`) + 1 FROM `Profile`", 0)
        orderDb.assertNotSuspendingTransaction()
        val cursor = query(orderDb, query, false, null)
        val nextOrder: Long? = try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
        // MAX over an empty table is NULL, so the order falls back to 0; with orders 0 to 4
        // present it becomes 5.
        profile.userOrder = nextOrder ?: 0L
        val insertDb = PrivateDatabase.getInstance()
        insertDb.assertNotSuspendingTransaction()
        // setTransactionSuccessful runs only if create returns; if create throws, endTransaction
        // rolls the insert back.
        insertDb.beginTransaction()
        val profileId = try {
            PrivateDatabase.getProfileDao().create(profile).also {
                insertDb.setTransactionSuccessful()
            }
        } finally {
            insertDb.endTransaction()
        }
        // id stays 0 until the insert, then holds the returned row id, which is also stored as
        // profileId.
        profile.id = profileId
        // make the new profile the selected one
        DataStore.profileId = profileId
        channel.trySend(113)
    } else {
        // no server answered the ping
        channel.trySend(116)
    }
}

/**
 * Each ping is a child of the given scope, so a caller using coroutineScope resumes only after all
 * pings end, and one failing ping cancels the others.
 */
private fun List<SSAccount>.launchPingCoroutine(scope: CoroutineScope) {
    for (server in this) {
        scope.launch {
            Analytics.analytics.logEvent("pin_start") {
                param("result", server.ip)
            }
            // Each value the flow emits overwrites pingSpeed, so the last emission decides whether
            // the server is chosen.
            val result = pingInCoroutine(server.ip)
            result.collect { pingSpeed ->
                server.pingSpeed = pingSpeed
                if (pingSpeed > 0) {
                    Analytics.analytics.logEvent("pin_success") {
                        param("result", server.ip)
                    }
                }
            }
        }
    }
}
