// Stand-in of ML Kit's TextRecognizerOptionsInterface for this build: each script's options name the
// tesseract languages (traineddata) the TextRecognizer stand-in reads that script with.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** Tesseract languages for this script, e.g. "chi_sim+chi_tra"; Latin (eng) is always added. */
    String getTesseractLanguages();
}
