/*
 * Success callback for a task with a Boolean result, which requests the download of one translate
 * model when that result is false.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

/**
 * A false availability result passes options and downloadConditions to modelManager.download, while true
 * does nothing. languageCode is not read.
 */
public final class ModelAvailabilityListener implements OnSuccessListener {

  public final RemoteModelManager modelManager;

  public final TranslateRemoteModel options;

  public final DownloadConditions downloadConditions;

  public final String languageCode;

  public ModelAvailabilityListener(RemoteModelManager modelManager, TranslateRemoteModel options, DownloadConditions downloadConditions, String languageCode) {
    this.modelManager = modelManager;
    this.options = options;
    this.downloadConditions = downloadConditions;
    this.languageCode = languageCode;
  }

  @Override
  public final void onSuccess(Object downloaded) {
    // Unboxing the Object result means a null result throws NullPointerException and a non-Boolean
    // result throws ClassCastException.
    if (!((Boolean) downloaded).booleanValue()) {
      // download returns a Task that is dropped here, so this listener learns nothing of how the
      // download ends.
      modelManager.download(options, downloadConditions);
    }
  }
}
