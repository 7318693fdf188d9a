/*
 * Makes the auto-detect language the current source language in LanguageCatalog and then runs
 * itemClick, so the callback already sees the new choice.
 */
package app.ui;

import android.view.View;

import app.data.LanguageCatalog;
import com.ai.translator.free.data.model.Language;

import kotlin.jvm.functions.Function0;

public final class AutoDetectClickListener implements View.OnClickListener {
    public final Function0 itemClick;

    public AutoDetectClickListener(Function0 itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public final void onClick(View view) {
        Function0 itemClick = this.itemClick;
        Language language = LanguageCatalog.autoDetectLanguage;
        LanguageCatalog.currentFromLanguage = language;
        itemClick.invoke();
    }
}
