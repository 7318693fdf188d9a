// Stand-in of Firebase Remote Config for this build: a fetch reads a local key/value file
// (java.util.Properties format) instead of asking a server. The file is named by the system
// property "remote.config.file", else by the environment variable REMOTE_CONFIG_FILE, else it is
// config/remote-config.properties under the working directory. A key the file lacks reads "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    /** The values of the last activation; empty until a fetch succeeds. */
    private volatile Properties activated = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the file and makes its values current. The task holds true when the values differ from
     * the ones active before, and fails with the IOException when the file cannot be read (the
     * values active before stay).
     */
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(configFile()), StandardCharsets.UTF_8)) {
            fetched.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(activated);
        activated = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        return activated.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }

    private static File configFile() {
        String name = System.getProperty("remote.config.file");
        if (name == null || name.isEmpty()) {
            name = System.getenv("REMOTE_CONFIG_FILE");
        }
        if (name == null || name.isEmpty()) {
            name = "config/remote-config.properties";
        }
        return new File(name);
    }
}
