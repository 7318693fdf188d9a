package app.translate.core.main.data

import app.data.LanguageCatalog
import app.ui2.Prefs
import common.util.serialize

/**
 * Stores the current language choices under the keys LanguageCatalog reads them back from.
 */
object LanguagePreferences {

    fun save() {
        Prefs.prefs.edit()
            .putString("key_current_from_language", serialize(LanguageCatalog.currentFromLanguage) as String)
            .putString("key_current_to_language", serialize(LanguageCatalog.currentToLanguage) as String)
            .putString("key_current_cor_from_language", serialize(LanguageCatalog.currentCorFromLanguage) as String)
            .apply()
    }
}
