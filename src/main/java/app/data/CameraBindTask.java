/*
 * Binds a back-camera preview with a 16:9 target ratio to an activity's lifecycle once the camera
 * provider future resolves, and stores the bound camera's CameraControl in CameraHelper. run waits
 * on the future, clears earlier bindings and binds the preview to the given surface provider. It
 * then applies the current zoom ratio again through the stored control.
 */
package app.data;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;

import com.ai.translator.free.manager.CameraHelper;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.ResultKt;

import java.util.concurrent.Future;

public final class CameraBindTask implements Runnable {

  public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
  public final AppCompatActivity lifecycleOwner;
  public final CameraHelper cameraHelper;
  public final Preview.SurfaceProvider surfaceProvider;

  public CameraBindTask(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, AppCompatActivity lifecycleOwner, CameraHelper helper, Preview.SurfaceProvider previewSurfaceProvider) {
    this.cameraProviderFuture = cameraProviderFuture;
    this.lifecycleOwner = lifecycleOwner;
    this.cameraHelper = helper;
    this.surfaceProvider = previewSurfaceProvider;
  }

  @Override
  public final void run() {
    try {
      Future future = cameraProviderFuture;
      AppCompatActivity owner = lifecycleOwner;
      CameraHelper helper = cameraHelper;
      Preview.SurfaceProvider previewSurfaceProvider = surfaceProvider;
      // get blocks until the provider is ready, and any exception it throws reaches the outer
      // catch, where sneakyThrow rethrows it.
      ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
      CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
      try {
        // Removes use cases bound earlier, so repeated runs leave only this new preview bound.
        cameraProvider.unbindAll();
        Preview.Builder builder = new Preview.Builder();
        builder.setTargetAspectRatio(AspectRatio.RATIO_16_9);
        Preview preview = builder.build();
        preview.setSurfaceProvider(previewSurfaceProvider);
        Camera camera = cameraProvider.bindToLifecycle(owner, cameraSelector, preview);
        LiveData<ZoomState> zoomState = camera.getCameraInfo().getZoomState();
        CameraControl control = camera.getCameraControl();
        // The control is assigned before the zoom check, so the helper gets it even when no zoom
        // state exists yet.
        helper.cameraControl = control;
        ZoomState zoom = zoomState.getValue();
        // LiveData holds null until a first zoom state is posted, and run then stops without
        // touching the zoom.
        if (zoom == null) {
          return;
        }
        float zoomRatio = zoom.getZoomRatio();
        CameraControl cameraControl = helper.cameraControl;
        cameraControl.setZoomRatio(zoomRatio);
      } catch (Throwable th) {
        // Failures while binding are caught here and the created failure value is discarded, so
        // run returns normally.
        ResultKt.createFailure(th);
      }
    } catch (Throwable th2) {
      throw sneakyThrow(th2);
    }
  }

  // Future.get() may throw checked exceptions; they are passed on unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
