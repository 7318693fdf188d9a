// Stand-in of ML Kit's LanguageIdentification entry point for this build: gives a LanguageIdentifier
// that hands the text on to the optimaize language-detector.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
