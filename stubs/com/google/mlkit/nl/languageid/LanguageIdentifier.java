// Stand-in of ML Kit's LanguageIdentifier for this build: hands the text on to the optimaize
// language-detector (app.stub.LanguageDetection); "und" when unsure. The Task completes on a
// background thread.
package com.google.mlkit.nl.languageid;

import app.stub.Background;
import app.stub.LanguageDetection;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;

public class LanguageIdentifier implements Closeable {
    public static final String UNDETERMINED_LANGUAGE_TAG = LanguageDetection.UNDETERMINED;

    LanguageIdentifier() {
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.call(Background.EXECUTOR, () -> LanguageDetection.identify(text).language);
    }

    @Override
    public void close() {
    }
}
