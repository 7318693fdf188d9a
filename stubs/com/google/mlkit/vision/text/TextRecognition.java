// Stand-in of ML Kit's TextRecognition entry point for this build: gives a TextRecognizer that hands
// the image on to Debian's tesseract.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options);
    }
}
