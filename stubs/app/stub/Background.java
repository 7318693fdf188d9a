// Stand-in support for this build: the background threads on which the ML Kit stand-ins run
// apertium, the language detector and tesseract before completing their Tasks.
package app.stub;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Background {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ml-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private Background() {
    }
}
