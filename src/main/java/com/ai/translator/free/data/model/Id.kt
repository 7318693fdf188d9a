/*
 * Describes one entry by id, priority, timing values, type and source; Waterfall keeps lists of
 * these.
 */
package com.ai.translator.free.data.model

import androidx.annotation.Keep

@Keep
data class Id(
    val id: String,
    val priority: Int,
    val timeout: Int,
    val validityPeriod: Int,
    val type: String,
    val source: String
) {
    /**
     * Shows only id and priority, so id "a" with priority 2 gives "[a, 2]".
     */
    val basic: String
        get() = "[$id, $priority]"
}
