package com.ai.translator.free.data.model

data class TranslationWrapper(
    val detectedLanguage: DetectedLanguage?,
    val translations: List<Translation>?
) {
    /**
     * A null or an empty list gives null.
     */
    val translation: Translation?
        get() = translations?.firstOrNull()
}
