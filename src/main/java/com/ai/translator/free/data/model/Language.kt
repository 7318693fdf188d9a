/*
 * Models a selectable language by display name, code and optional ML code, and derives script,
 * direction and capability flags from them. Each flag compares against fixed names or codes, so
 * any name or code outside those lists gives false.
 */
package com.ai.translator.free.data.model

data class Language(
    val language: String,
    val languageCode: String,
    val mlLanguageCode: String?,
    val supportOcr: Boolean = false,
) {
    /**
     * Matches the display name, not the code, so a spelling other than these seven gives false;
     * the list is rebuilt on every read.
     */
    val isRTL: Boolean
        get() = language in listOf(
            "Arabic",
            "Dari",
            "Hebrew",
            "Kurdish(Central)",
            "Pashto",
            "Persian",
            "Urdu"
        )

    val isJapanese: Boolean
        get() = languageCode == "ja"

    val isKorean: Boolean
        get() = languageCode == "ko"

    val isDevanagari: Boolean
        get() = languageCode == "hi" || languageCode == "mr" || languageCode == "ne"

    val isChinese: Boolean
        get() = languageCode == "zh-Hans" || languageCode == "zh-Hant"

    val isAutoDetect: Boolean
        get() = language == "Auto Detect"

    /**
     * An empty mlLanguageCode counts the same as null, so both give false.
     */
    fun supportML(): Boolean {
        return !mlLanguageCode.isNullOrEmpty()
    }

    // supportOcr is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Language
        if (language != other.language) return false
        if (languageCode != other.languageCode) return false
        if (mlLanguageCode != other.mlLanguageCode) return false
        return true
    }

    /**
     * Mixes the same three fields that equals compares, using factor 31 and 0 for a null ML code,
     * so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + (mlLanguageCode?.hashCode() ?: 0)
        return result
    }
}
