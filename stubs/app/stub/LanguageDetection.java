// Stand-in support for this build: language identification for the ML Kit language-id stand-in and
// TranslateServer, handed to the optimaize language-detector (local profiles, nothing leaves this
// machine). "und" when the best guess is below the minimal confidence.
package app.stub;

import com.google.common.base.Optional;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.List;

public final class LanguageDetection {
    public static final String UNDETERMINED = "und";

    // The languages ML Kit translates that the detector has profiles for; with every profile short
    // texts go to near neighbours (Spanish to Asturian).
    private static final List<String> PROFILES = List.of(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "es", "et", "fa",
            "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "kn",
            "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl",
            "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh-CN", "zh-TW");

    private static LanguageDetector detector;

    private LanguageDetection() {
    }

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().read(PROFILES))
                    .minimalConfidence(0.5)
                    .build();
        }
        return detector;
    }

    /** The language of the text ("und" when unsure) and the detector's probability for it. */
    public static synchronized Result identify(String text) throws IOException {
        CharSequence textObject = CommonTextObjectFactories.forDetectingShortCleanText().forText(text);
        Optional<LdLocale> locale = detector().detect(textObject);
        if (!locale.isPresent()) {
            return new Result(UNDETERMINED, 0.0);
        }
        double score = 0.0;
        for (DetectedLanguage language : detector().getProbabilities(textObject)) {
            if (language.getLocale().equals(locale.get())) {
                score = language.getProbability();
            }
        }
        return new Result(locale.get().getLanguage(), score);
    }

    public static final class Result {
        public final String language;
        public final double score;

        Result(String language, double score) {
            this.language = language;
            this.score = score;
        }
    }
}
