/*
 * Holds the fixed table of languages the app offers, derives the OCR subset from it, and keeps
 * three current language choices that are restored from stored JSON when the object is first
 * touched. Fields initialize top to bottom, so the table, the OCR list and the two fallback
 * languages exist before the saved choices are read. Any first access, even to the table alone,
 * therefore reads preferences and needs Prefs ready. getDeviceLanguageName maps the device locale
 * onto the table and returns a display name, falling back to English.
 */
package app.data

import app.ui2.AppContext
import app.ui2.Prefs
import com.ai.translator.free.data.model.Language
import java.util.Locale

object LanguageCatalog {

    @JvmField
    val languages: List<Language> = listOf(
        Language("Afrikaans", "af", "af", true),
        Language("Albanian", "sq", "sq", true),
        Language("Amharic", "am", null),
        Language("Arabic", "ar", "ar"),
        Language("Armenian", "hy", null),
        Language("Assamese", "as", null),
        Language("Azerbaijani", "az", null),
        Language("Bengali", "bn", "bn"),
        Language("Bosnian(Latin)", "bs", null),
        Language("Bulgarian", "bg", "bg"),
        Language("Cantonese(Traditional)", "yue", null),
        Language("Catalan", "ca", "ca", true),
        Language("Chinese Simplified", "zh-Hans", "zh", true),
        Language("Chinese Traditional", "zh-Hant", "zh", true),
        Language("Croatian", "hr", "hr", true),
        Language("Czech", "cs", "cs", true),
        Language("Danish", "da", "da", true),
        Language("Dari", "prs", null),
        Language("Dutch", "nl", "nl", true),
        Language("English", "en", "en", true),
        Language("Estonian", "et", "et", true),
        Language("Fijian", "fj", null),
        Language("Filipino", "fil", null, true),
        Language("Finnish", "fi", "fi", true),
        Language("French", "fr", "fr", true),
        Language("French(Canada)", "fr-ca", "fr", true),
        Language("German", "de", "de", true),
        Language("Greek", "el", "el"),
        Language("Gujarati", "gu", "gu"),
        Language("Haitian Creole", "ht", "ht"),
        Language("Hebrew", "he", "he"),
        Language("Hindi", "hi", "hi", true),
        Language("Hmong Daw", "mww", null),
        Language("Hungarian", "hu", "hu", true),
        Language("Icelandic", "is", "is", true),
        Language("Indonesian", "id", "id", true),
        Language("Inuktitut", "iu", null),
        Language("Irish", "ga", "ga"),
        Language("Italian", "it", "it", true),
        Language("Japanese", "ja", "ja", true),
        Language("Kannada", "kn", "kn"),
        Language("Kazakh", "kk", null),
        Language("Khmer", "km", null),
        Language("Klingon", "tlh-Latn", null),
        Language("Klingon(plqaD)", "tlh-Piqd", null),
        Language("Korean", "ko", "ko", true),
        Language("Kurdish(Central)", "ku", null),
        Language("Kurdish(Northern)", "kmr", null),
        Language("Lao", "lo", null),
        Language("Latvian", "lv", "lv", true),
        Language("Lithuanian", "lt", "lt", true),
        Language("Malagasy", "mg", null),
        Language("Malay", "ms", "ms", true),
        Language("Malayalam", "ml", null),
        Language("Maltese", "mt", "mt"),
        Language("Maori", "mi", null),
        Language("Marathi", "mr", "mr", true),
        Language("Myanmar", "my", null),
        Language("Nepali", "ne", null, true),
        Language("Norwegian", "no", "no", true),
        Language("Odia", "or", null),
        Language("Pashto", "ps", null),
        Language("Persian", "fa", "fa"),
        Language("Polish", "pl", "pl", true),
        Language("Portuguese(Brazil)", "pt", "pt",true),
        Language("Portuguese(Portugal)", "pt-pt", "pt" , true),
        Language("Punjabi", "pa", null),
        Language("Queretaro Otomi", "otq", null),
        Language("Romanian", "ro", "ro", true),
        Language("Russian", "ru", "ru"),
        Language("Samoan", "sm", null),
        Language("Serbian(Cyrillic)", "sr-Cyrl", null, true),
        Language("Serbian(Latin)", "sr-Latn", null, true),
        Language("Slovak", "sk", "sk", true),
        Language("Slovenian", "sl", "sl", true),
        Language("Spanish", "es", "es", true),
        Language("Swahili", "sw", "sw"),
        Language("Swedish", "sv", "sv", true),
        Language("Tahitian", "ty", null),
        Language("Tamil", "ta", "ta"),
        Language("Telugu", "te", "te"),
        Language("Thai", "th", "th"),
        Language("Tigrinya", "ti", null),
        Language("Tongan", "to", null),
        Language("Turkish", "tr", "tr", true),
        Language("Ukrainian", "uk", "uk"),
        Language("Urdu", "ur", "ur"),
        Language("Vietnamese", "vi", "vi", true),
        Language("Welsh", "cy", "cy"),
        Language("Yucatec Maya", "yua", null)
    )

    /**
     * Keeps the table's order and is computed once at initialization, so a language reaches it
     * only through the table above.
     */
    @JvmField
    val ocrLanguages: List<Language> = languages.filter { it.supportOcr  }
    /**
     * Sits outside the table, so it never appears in languages or ocrLanguages and
     * getDeviceLanguageName cannot return it; here it serves only as the from-side fallback.
     */
    @JvmField
    val autoDetectLanguage = Language("Auto Detect", "auto", null)
    /**
     * A separate instance from the table's English entry and built without the trailing flag; it
     * is the fallback for currentToLanguage, currentCorFromLanguage and the device lookup.
     */
    @JvmField
    val englishLanguage = Language("English", "en", "en")

    // Restored from the JSON stored in preferences; an empty or unreadable value falls back to the default.
    @JvmField
    var currentFromLanguage: Language = run {
        val json = Prefs.prefs.getString("key_current_from_language", "") ?: ""
        if (json.isNotEmpty()) {
            runCatching {
                // A null result from fromJson fails the cast to the non-null type, as does an
                // object of the wrong type, and runCatching turns either failure, like any parse
                // error, into the fallback.
                AppContext.fromJson(json, Language::class.java) as Language
            }.getOrNull() ?: autoDetectLanguage
        } else {
            autoDetectLanguage
        }
    }

    @JvmField
    var currentToLanguage: Language = run {
        val json = Prefs.prefs.getString("key_current_to_language", "") ?: ""
        if (json.isNotEmpty()) {
            runCatching {
                AppContext.fromJson(json, Language::class.java) as Language
            }.getOrNull() ?: englishLanguage
        } else {
            englishLanguage
        }
    }

    @JvmField
    var currentCorFromLanguage: Language = run {
        val json = Prefs.prefs.getString("key_current_cor_from_language", "") ?: ""
        if (json.isNotEmpty()) {
            runCatching {
                AppContext.fromJson(json, Language::class.java) as Language
            }.getOrNull() ?: englishLanguage
        } else {
            englishLanguage
        }
    }


    /**
     * Java callers see this method as getAppLanguage. Example: a device whose locale language is
     * "pa" matches Punjabi through its first code even though its second code is null. An entry
     * with a null second code can match only on the first code, since null never equals the tag
     * string.
     */
    @JvmName("getAppLanguage")
    fun getDeviceLanguageName(): String {
        val systemLanguage = Locale.getDefault().language
        // The tag's first subtag is the same code in its current form: "he" and "id" where
        // Locale.language may hold the legacy "iw" and "in". The ML codes take that form.
        val tagLanguage = Locale.getDefault().toLanguageTag().substringBefore('-')
        // Locale.language holds only the bare language subtag, such as "zh" or "pt". Codes with a
        // script or region, such as "zh-Hans", "fr-ca" or "sr-Latn", never match here. A Chinese
        // device matches on the ML code instead, the first in list order being "Chinese
        // Simplified", while "pt" resolves to "Portuguese(Brazil)". The
        // lowercased code is compared exactly, and no match also gives "English".
        return languages.find { it.languageCode == systemLanguage.lowercase(Locale.getDefault()) || it.mlLanguageCode == tagLanguage }?.language ?: englishLanguage.language
    }
}
