// Stand-in of ML Kit's DownloadConditions for this build: nothing is downloaded here (the models are
// the apertium pairs installed on this machine), so the conditions hold nothing.
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
