/*
 * Pairs a language string with a float score; TranslationWrapper may hold one or null.
 */
package com.ai.translator.free.data.model

data class DetectedLanguage(val language: String, val score: Float)
