package com.ai.translator.free.data.model

import org.json.JSONObject

/**
 * A common phrase from assets/hello.json: its text per language display name, e.g.
 * {"English": "Hello", "Spanish": "Hola"}.
 */
class CommonTranslate(private val texts: JSONObject) {
    /** The phrase in the language named [languageName] (a LanguageCatalog display name). */
    fun getTranslate(languageName: String): String = texts.optString(languageName)
}
