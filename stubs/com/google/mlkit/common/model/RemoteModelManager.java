// Stand-in of ML Kit's RemoteModelManager for this build: a translate model counts as downloaded when
// Debian's apertium has a pair for its language installed on this machine; nothing is downloaded,
// so downloading any other model fails as a missing model would.
package com.google.mlkit.common.model;

import app.stub.Apertium;
import app.stub.Background;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.call(Background.EXECUTOR, () -> Apertium.hasLanguage(model.getModelName()));
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        return Tasks.call(Background.EXECUTOR, () -> {
            if (!Apertium.hasLanguage(model.getModelName())) {
                throw new MlKitException("Failed to download the model for " + model.getModelName()
                        + ": no apertium pair for it is installed on this machine", MlKitException.NOT_FOUND);
            }
            return null;
        });
    }
}
