package com.ai.translator.free.manager

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraControl
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.data.CameraBindTask
import java.lang.ref.WeakReference

/**
 * Binds the CameraX preview to the host activity once the camera permission is granted, and keeps
 * the bound camera's control for tap to focus.
 */
class CameraHelper(@JvmField var cameraControl: CameraControl?) : LifecycleEventObserver {
    lateinit var host: WeakReference<AppCompatActivity>
    lateinit var surfaceProvider: WeakReference<Preview.SurfaceProvider>

    /** Binds the camera when the permission is held, otherwise asks for it (request code 16). */
    fun start() {
        val activity = host.get() ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            surfaceProvider.get()?.let { bindCamera(activity, it) }
        } else {
            requestPermission()
        }
    }

    fun requestPermission() {
        host.get()?.let {
            ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        }
    }

    fun bindCamera(owner: AppCompatActivity, surfaceProvider: Preview.SurfaceProvider) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(owner)
        cameraProviderFuture.addListener(
            CameraBindTask(cameraProviderFuture, owner, this, surfaceProvider),
            ContextCompat.getMainExecutor(owner)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The camera is unbound with the host's lifecycle, so its control is dropped with it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            cameraControl = null
        }
    }

    companion object {
        const val REQUEST_CODE_CAMERA = 16
    }
}
