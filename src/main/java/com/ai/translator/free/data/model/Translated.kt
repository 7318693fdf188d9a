package com.ai.translator.free.data.model

/**
 * One row of the translation history: the source text (key) and language, the translated text
 * (value) and the target language; isRtl lays the translated text out right to left.
 */
data class Translated(
    @get:JvmName("getFromText") val key: String,
    val from: String,
    @get:JvmName("getToText") val value: String,
    val to: String,
    @get:JvmName("isRTL") val isRtl: Boolean
)
