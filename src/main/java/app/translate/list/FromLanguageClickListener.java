/*
 * Makes a tapped language the current source language when it differs from
 * LanguageCatalog.currentFromLanguage. It saves the language under key_current_from_language and
 * then notifies the adapter's owner through selectionCallback.
 */
package app.translate.list;

import android.view.View;

import com.ai.translator.free.data.model.Language;

import app.data.LanguageCatalog;
import app.ui2.Prefs;
import common.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FromLanguageClickListener implements View.OnClickListener {
    public final Language language;
    public final LanguageListAdapter adapter;

    public FromLanguageClickListener(Language language, LanguageListAdapter adapter) {
        this.language = language;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Language selected = this.language;
        LanguageListAdapter owner = this.adapter;
        // Equality, not identity, decides the change, so re-tapping the chosen language writes
        // nothing and fires no callback.
        if (!Intrinsics.areEqual(LanguageCatalog.currentFromLanguage, selected)) {
            Language language = selected;
            LanguageCatalog.currentFromLanguage = language;
            String key = "key_current_from_language";
            // A String result is stored with putString, and likewise for Boolean, Integer and
            // Long; a result of any other type leaves the preference unchanged.
            Object value = Extensions.serialize(language);
            // Store the serialized language with the editor method matching its type
            if (value instanceof Boolean) {
                Prefs.prefs.edit().putBoolean(key, (Boolean) value).apply();
            } else if (value instanceof Integer) {
                Prefs.prefs.edit().putInt(key, (Integer) value).apply();
            } else if (value instanceof Long) {
                Prefs.prefs.edit().putLong(key,
                        ((Number) value).longValue()).apply();
            } else if (value instanceof String) {
                Prefs.prefs.edit().putString(key, (String) value).apply();
            }
            // Called only after the field and the preference are set, which lets the owner refresh
            // from the new state.
            Function0<Unit> callback = owner.selectionCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
