/*
 * Continues a translation once a task yields the source language code. It asks
 * TranslatorModelManager to translate the stored text into the target language's ML Kit code, then
 * resumes the waiting coroutine with the result or with null on error.
 */
package app.data;

import com.ai.translator.free.data.model.Language;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.CancellableContinuation;

// Translates the text once the task succeeds
public final class TranslateSuccessListener implements OnSuccessListener {
    public final String text;
    public final Language language;
    public final CancellableContinuation<String> continuation;

    @Override
    public void onSuccess(Object obj) {
        // The task's success value is cast to String as the source language code; any other type
        // throws ClassCastException.
        String sourceLanguageCode = (String) obj;
        TranslatorModelManager.createTranslator(
            TranslatorModelManager.INSTANCE,
            text,
            sourceLanguageCode,
            language.getMlLanguageCode(),
            new ResumeWithTranslation(continuation),
            new ResumeNullOnError(continuation)
        );
    }

    public TranslateSuccessListener(String sourceText, Language language, CancellableContinuation<? super String> cancellableContinuation) {
        text = sourceText;
        this.language = language;
        continuation = (CancellableContinuation<String>) cancellableContinuation;
    }
}
