/*
 * Holds translated text, its target and the translator that produced it, which translatorType maps
 * to a short label.
 */
package com.ai.translator.free.data.model

data class Translation(val text: String, val to: String, var translator: Int = TRANSLATOR_API) {
    /**
     * Only three constants get their own label; TRANSLATOR_API and any other value, such as 0,
     * fall through to "api".
     */
    val translatorType: String
        get() = when (translator) {
            TRANSLATOR_SAME -> {
                "same"
            }
            TRANSLATOR_ML -> {
                "offline"
            }
            TRANSLATOR_WEB -> {
                "web"
            }
            else -> {
                "api"
            }
        }

    companion object {
        const val TRANSLATOR_SAME = 148
        const val TRANSLATOR_ML = 145
        const val TRANSLATOR_WEB = 146
        const val TRANSLATOR_API = 147
    }
}
