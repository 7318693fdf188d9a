package com.ai.translator.free.data.model

/**
 * One row of the translation history: the source text and language, the translated text and the
 * target language; isRTL lays the translated text out right to left.
 */
data class Translated(
    val fromText: String,
    val from: String,
    val toText: String,
    val to: String,
    val isRTL: Boolean
)
