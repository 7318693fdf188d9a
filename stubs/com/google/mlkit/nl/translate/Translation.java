// Stand-in of ML Kit's Translation entry point for this build: gives a Translator that hands the text
// on to Debian's apertium.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
