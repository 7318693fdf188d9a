package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

/**
 * A false availability result passes options and downloadConditions to modelManager.download, while true
 * does nothing. languageCode is not read.
 */
public final class ModelAvailabilityCheckListener implements OnSuccessListener {

  public final RemoteModelManager modelManager;

  public final TranslateRemoteModel options;

  public final DownloadConditions downloadConditions;

  public final String languageCode;

  public ModelAvailabilityCheckListener(RemoteModelManager modelManager1, TranslateRemoteModel options1, DownloadConditions downloadConditions1, String languageCode1) {
    this.modelManager = modelManager1;
    this.options = options1;
    this.downloadConditions = downloadConditions1;
    this.languageCode = languageCode1;
  }

  @Override
  public final void onSuccess(Object obj) {
    RemoteModelManager modelManager = this.modelManager;
    TranslateRemoteModel options = this.options;
    DownloadConditions downloadConditions = this.downloadConditions;
    // The result must be a non-null Boolean, or the cast and unboxing throw.
    if (!((Boolean) obj).booleanValue()) {
      modelManager.download(options, downloadConditions);
    }
  }
}
