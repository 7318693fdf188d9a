package app.data;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.lifecycle.LiveData;

import com.ai.translator.free.manager.CameraHelper;

import f.e.b.c1;
import f.e.b.h0;
import f.e.b.i0;
import f.e.b.i1;
import f.e.b.j1.a1;
import f.e.b.j1.j0;
import f.e.b.j1.q0;
import f.e.b.m0;

import java.util.concurrent.Future;

/**
 * Binds a preview to the lifecycle owner and stores the camera control on the helper.
 */
public final class CameraBindTask implements Runnable {

  public final g.e.c.a.a.a cameraProviderFuture;
  public final f.b.c.g_2 lifecycleOwner;
  public final CameraHelper cameraHelper;
  public final c1.d_2 surfaceProvider;

  public CameraBindTask(g.e.c.a.a.a cameraProviderFuture1, f.b.c.g_2 lifecycleOwner1, CameraHelper cameraHelper1, c1.d_2 surfaceProvider1) {
    this.cameraProviderFuture = cameraProviderFuture1;
    this.lifecycleOwner = lifecycleOwner1;
    this.cameraHelper = cameraHelper1;
    this.surfaceProvider = surfaceProvider1;
  }

  @Override
  public final void run() {
    try {
      Future provider = cameraProviderFuture;
      f.b.c.g_2 context = lifecycleOwner;
      CameraHelper helper = cameraHelper;
      c1.d_2 previewSurfaceProvider = surfaceProvider;
      // get() blocks until the provider is ready. Its checked exceptions reach sneakyThrow, while
      // binding errors are caught by the inner handler.
      f.e.c.c cameraProvider = (f.e.c.c) provider.get();
      m0 cameraSelector = m0.c;
      try {
        cameraProvider.b();
        a1 options = a1.y();
        c1.b builder = new c1.b(options);
        j0.a aspectRatioOption = q0.b;
        Integer aspectRatio = 1;
        options.A(aspectRatioOption, j0.c.OPTIONAL, aspectRatio);
        // Per the message, this rejects a config that has both the aspect ratio and q0.d set. Only
        // the ratio is set above.
        if (builder.a.d(aspectRatioOption, null) != null && builder.a.d(q0.d, null) != null) {
          throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        c1 preview = new c1(builder.a());
        preview.r(previewSurfaceProvider);
        h0 camera = cameraProvider.a(context, cameraSelector, preview);
        LiveData<i1> zoomState = ((LifecycleCamera) camera).q.o.i().f();
        f.e.b.j1.w control = ((LifecycleCamera) camera).q.o.k();
        // The control is stored before the zoom check, so the helper has it even when no zoom
        // value exists yet.
        helper.cameraControl = control;
        i1 zoom = zoomState.d();
        // With no zoom value, the zoom ratio is left as it is.
        if (zoom == null) {
          return;
        }
        float zoomRatio = zoom.b();
        i0 cameraControl = helper.cameraControl;
        // Applies the current zoom ratio again through the stored control.
        cameraControl.d(zoomRatio);
      } catch (Throwable th) {
        g.e.b.f.a.L(th);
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
