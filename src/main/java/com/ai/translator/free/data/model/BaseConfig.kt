/*
 * Holds two integer counts; WaterfallConfig carries one as its baseConfig.
 */
package com.ai.translator.free.data.model

import androidx.annotation.Keep

@Keep
data class BaseConfig(
    val sCount: Int,
    val cCount: Int
)
