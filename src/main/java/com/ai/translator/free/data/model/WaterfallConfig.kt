/*
 * Combines one BaseConfig with a nullable list of Waterfall entries.
 */
package com.ai.translator.free.data.model

import androidx.annotation.Keep

@Keep
data class WaterfallConfig(
    val baseConfig: BaseConfig,
    val waterfall: List<Waterfall>?
)
