// Stand-in of ML Kit's ChineseTextRecognizerOptions for this build: tells the TextRecognizer stand-in to read
// Chinese text with the tesseract languages "chi_sim+chi_tra" (where installed) besides Latin.
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private ChineseTextRecognizerOptions() {
    }

    @Override
    public String getTesseractLanguages() {
        return "chi_sim+chi_tra";
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
