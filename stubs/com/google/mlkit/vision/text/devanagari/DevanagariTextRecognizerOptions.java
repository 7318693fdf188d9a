// Stand-in of ML Kit's DevanagariTextRecognizerOptions for this build: tells the TextRecognizer stand-in to read
// Devanagari text with the tesseract languages "hin+mar+nep" (where installed) besides Latin.
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private DevanagariTextRecognizerOptions() {
    }

    @Override
    public String getTesseractLanguages() {
        return "hin+mar+nep";
    }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
