package app.data;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * TextRecognizers is a singleton object that holds the text recognizers for various languages.
 * It uses ML Kit to provide specialized text recognition for different scripts/languages.
 */
public final class TextRecognizers {
    // Singleton instance
    public static final TextRecognizers INSTANCE = new TextRecognizers();

    // Default recognizer for general text recognition (Latin script)
    public static final TextRecognizer defaultRecognizer;

    // Specialized recognizers for different scripts
    public static final TextRecognizer chineseRecognizer;

    /**
     * Each final recognizer is assigned exactly once in the static block below, so every caller
     * shares the same instance.
     */
    public static final TextRecognizer japaneseRecognizer;

    public static final TextRecognizer koreanRecognizer;

    public static final TextRecognizer devanagariRecognizer;

    // Static initializer to create all recognizer instances
    static {
        // Loading this class builds all five clients together, so the first access to any field
        // creates every script's recognizer.
        defaultRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

        // Define the ChineseTextRecognizerOptions
        ChineseTextRecognizerOptions chineseOptions = new ChineseTextRecognizerOptions.Builder().build();
        chineseRecognizer = TextRecognition.getClient(chineseOptions);

        // Define the JapaneseTextRecognizerOptions
        JapaneseTextRecognizerOptions japaneseOptions = new JapaneseTextRecognizerOptions.Builder().build();
        japaneseRecognizer = TextRecognition.getClient(japaneseOptions);

        // Korean options come from builder defaults, the same as the other script-specific
        // options.
        KoreanTextRecognizerOptions koreanOptions = new KoreanTextRecognizerOptions.Builder().build();
        koreanRecognizer = TextRecognition.getClient(koreanOptions);

        // Define the DevanagariTextRecognizerOptions
        DevanagariTextRecognizerOptions devanagariOptions = new DevanagariTextRecognizerOptions.Builder().build();
        devanagariRecognizer = TextRecognition.getClient(devanagariOptions);
    }
}
