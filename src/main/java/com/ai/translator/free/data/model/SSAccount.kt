/*
 * Holds a server's location, address, port, method and password, plus a mutable ping speed.
 */
package com.ai.translator.free.data.model

import androidx.annotation.Keep

@Keep
data class SSAccount(
    val country: String,
    val countryCode: String,
    val city: String,
    val ip: String,
    val port: Int,
    val method: String,
    val password: String,
) {
    /**
     * Starts at -1 until set; being declared in the body, it is left out of equals, hashCode,
     * toString and copy.
     */
    var pingSpeed: Int = -1
}
