// Stand-in support for this build: hands one text per call to Debian's apertium (`apertium -u MODE`)
// for the ML Kit translate stand-in and TranslateServer. Only pairs installed on this machine
// (/usr/share/apertium/modes) translate; nothing is sent off this machine.
package app.stub;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Apertium {
    public static final File MODES = new File("/usr/share/apertium/modes");

    // Language codes of ML Kit and of the online API -> apertium codes; "_XX" picks a variant mode.
    private static final Map<String, String> CODES = Map.of(
            "en", "eng", "es", "spa", "hr", "hbs_HR", "bs", "hbs_BS", "sr-Latn", "hbs_SR");

    private Apertium() {
    }

    /** The installed apertium mode that translates from into to, or null when none is installed. */
    public static String mode(String from, String to) {
        String source = CODES.get(from);
        String target = CODES.get(to);
        if (source == null || target == null) {
            return null;
        }
        source = source.replaceFirst("_.*", "");
        for (String name : new String[]{source + "-" + target, source + "-" + target.replaceFirst("_.*", "")}) {
            if (new File(MODES, name + ".mode").isFile()) {
                return name;
            }
        }
        return null;
    }

    /** Whether some installed mode translates from or into the language. */
    public static boolean hasLanguage(String code) {
        for (String other : CODES.keySet()) {
            if (mode(code, other) != null || mode(other, code) != null) {
                return true;
            }
        }
        return false;
    }

    /** Translates the text with the mode; apertium's unknown-word marks are dropped (-u). */
    public static String translate(String mode, String text) throws IOException {
        Process process = new ProcessBuilder("apertium", "-u", mode).start();
        try (OutputStream input = process.getOutputStream()) {
            input.write(text.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String error = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("apertium " + mode + " failed: " + error.trim());
            }
        } catch (InterruptedException e) {
            process.destroy();
            throw new InterruptedIOException("apertium " + mode + " interrupted");
        }
        return output;
    }
}
