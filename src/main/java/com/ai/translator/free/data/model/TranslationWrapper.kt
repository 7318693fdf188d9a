package com.ai.translator.free.data.model

data class TranslationWrapper(
    val detectedLanguage: DetectedLanguage?,
    val translations: List<Translation>?
) {
    /**
     * A null list gives null, but an empty list throws IndexOutOfBoundsException.
     */
    val translation: Translation?
        get() = translations?.get(0)
}
