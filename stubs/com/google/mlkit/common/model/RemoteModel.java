// Stand-in of ML Kit's RemoteModel for this build: a model the RemoteModelManager stand-in checks
// against the apertium pairs installed on this machine.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
