// Stand-in of ML Kit's Translator for this build: hands each text on to Debian's apertium
// (`apertium -u MODE`, one text per call) for a pair installed on this machine; any other pair fails
// as a missing model would. Results come as Tasks completed on a background thread.
package com.google.mlkit.nl.translate;

import app.stub.Apertium;
import app.stub.Background;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;
import java.io.IOException;

public class Translator implements Closeable {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    private String pair() {
        return options.getSourceLanguage() + "-" + options.getTargetLanguage();
    }

    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.call(Background.EXECUTOR, () -> {
            if (Apertium.mode(options.getSourceLanguage(), options.getTargetLanguage()) == null) {
                throw new MlKitException("Failed to download the translation model for " + pair()
                        + ": no apertium pair for it is installed on this machine", MlKitException.NOT_FOUND);
            }
            return null;
        });
    }

    public Task<String> translate(String text) {
        return Tasks.call(Background.EXECUTOR, () -> {
            String mode = Apertium.mode(options.getSourceLanguage(), options.getTargetLanguage());
            if (mode == null) {
                throw new MlKitException("Translation model files not found for " + pair(), MlKitException.NOT_FOUND);
            }
            try {
                return Apertium.translate(mode, text);
            } catch (IOException e) {
                throw new MlKitException("Translation of " + pair() + " failed: " + e.getMessage(), MlKitException.INTERNAL, e);
            }
        });
    }

    @Override
    public void close() {
    }
}
