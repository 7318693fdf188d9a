/*
 * Groups a position string, two counts and a nullable, reassignable list of Id entries.
 */
package com.ai.translator.free.data.model

import androidx.annotation.Keep

@Keep
data class Waterfall(
    val position: String,
    val sCount: Int,
    val cCount: Int,
    var ids: List<Id>?
)
