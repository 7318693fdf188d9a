/*
 * Drives a camera screen that captures an image, translates its text and shows the result. The
 * constructor registers two result launchers and defers ViewModel creation. initView wires the
 * camera helper to the preview and subscribes observers to three LiveData fields of OcrViewModel,
 * and initData attaches click listeners and fills the language labels. translateImage takes a
 * captured bitmap and either posts an offline code or starts OcrTranslateTask, and the outcome
 * comes back through those observers. A touch anywhere on the screen asks for autofocus at that
 * point, and on back an interstitial is shown before IndexActivity opens, unless the hit cover is
 * visible.
 */
package com.ai.translator.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.data.model.Language;
import com.ai.translator.free.manager.CameraHelper;
import com.ai.translator.free.widget.GraphicOverlay;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.ui.NoOpClickListener;
import app.ui.BaseBindingActivity;
import app.ui.ShutterClickListener;
import app.ui.OcrBackClickListener;
import app.ui.OcrAdObserver;
import app.ui.OcrHideControlsClickListener;
import app.ui.OcrErrorPageResultCallback;
import app.ui.OcrLanguageResultCallback;
import app.ui.OcrNetworkObserver;
import app.ui.OcrSourceLanguageClickListener;
import app.ui.OcrTargetLanguageClickListener;
import app.ui.NetworkStateLogLambda;
import app.ui.OcrResultObserver;
import app.ui.OcrNoOpClick;
import app.ui.Toasts;
import app.ads.AdManager;
import app.binding.CameraBinding;
import app.data.Analytics;
import app.data.LanguageCatalog;
import app.ui2.AppContext;
import app.ui2.Prefs;
import app.viewmodel.NativeAdLoader;
import app.viewmodel.OcrTranslateTask;
import app.viewmodel.OcrViewModel;

import common.util.Extensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class OcrActivity extends BaseBindingActivity {
    public Bitmap capturedBitmap;
    /**
     * Holds the OcrViewModel lazily, so the ViewModelProvider lookup in OcrViewModelInitializer
     * runs only when getViewModel is first called, not during construction.
     */
    public final Lazy viewModel;

    public final ActivityResultLauncher<Intent> errorPageLauncher;
    public final ActivityResultLauncher<Intent> languageLauncher;
    /**
     * Built with null here and only given its host activity and preview surface provider, both as
     * weak references, in initView.
     */
    public final CameraHelper cameraHelper;

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which is why
     * both launchers are registered in the constructor and not in initView.
     */
    public OcrActivity() {
        ActivityResultLauncher<Intent> chooseLanguageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OcrLanguageResultCallback(this));
        languageLauncher = chooseLanguageLauncher;
        cameraHelper = new CameraHelper(null);
        viewModel = LazyKt.lazy(new OcrViewModelInitializer());
        ActivityResultLauncher<Intent> errorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OcrErrorPageResultCallback(this));
        errorPageLauncher = errorLauncher;
    }

    @Override
    public void initView() {
        // host and surfaceProvider must be set before start, because onRequestPermissionsResult
        // later reads both back through checkNotNull and throws if either is empty.
        getLifecycle().addObserver(cameraHelper);
        CameraHelper helper = cameraHelper;
        PreviewView previewView = ((CameraBinding) getBinding()).preview;
        helper.host = new WeakReference<>(this);
        helper.surfaceProvider = new WeakReference<>(previewView.getSurfaceProvider());
        helper.start();
        // The observer on translateResult also receives the offline code that translateImage posts
        // when there is no network.
        getViewModel().nativeAdLoaded.observe(this, new OcrAdObserver(this));
        getViewModel().recognizedText.observe(this, new OcrResultObserver(this));
        getViewModel().translateResult.observe(this, new OcrNetworkObserver(this));
        OcrViewModel ocrViewModel = getViewModel();
        // Starts the native ad load for this ViewModel, whose result reaches OcrAdObserver, and
        // preloads the back-to-main ad that onBackPressed shows later.
        new NativeAdLoader(ocrViewModel).launch();
        AdManager.INSTANCE.loadBackMainAd();
        // The flag defaults to true while the key has never been written. translateImage writes
        // false, so the guide group and the ocr_show_a event appear only until the first
        // translation is started.
        boolean isOcrFirst = Prefs.prefs.getBoolean("isOcrFirst", true);
        Group group = ((CameraBinding) getBinding()).group;
        // Shown only while the first-use flag is still set.
        group.setVisibility(isOcrFirst ? View.VISIBLE : View.GONE);
        if (isOcrFirst) {
            FirebaseAnalytics analytics = Analytics.analytics;
            Bundle bundle = new Bundle();
            analytics.logEvent("ocr_show_a", bundle);
        }
        ((CameraBinding) getBinding()).hitCover.setOnClickListener(NoOpClickListener.INSTANCE);
        // The hitCover listener just set makes that view clickable, so taps on it are consumed and
        // do not fall through to the views under it.
        Intent intent = getIntent();
        // A missing intent and a missing extra both count as false. For example, a launch with
        // isFromIndex=true logs opo "1", and any other launch logs "2".
        boolean isFromIndex = intent != null && intent.getBooleanExtra("isFromIndex", false);
        Bundle params = new Bundle();
        params.putString("opo", isFromIndex ? "1" : "2");
        FirebaseAnalytics analytics = Analytics.analytics;
        analytics.logEvent("ocr_show_b", params);
    }

    /**
     * A null bitmap only shows the translate_failed toast and returns, so the first-use flag and
     * the guide group are left unchanged.
     */
    public final void translateImage(Bitmap input) {
        if (input == null) {
            String message = getString(com.ai.translator.free.R.string.translate_failed);
            Toasts.toast(message);
            return;
        }
        // apply writes the flag asynchronously. The guide group is then hidden, the loading dialog
        // is shown and the cover is disabled, so it cannot be tapped while a translation is
        // running.
        Prefs.prefs.edit().putBoolean("isOcrFirst", false).apply();
        View group = ((CameraBinding) getBinding()).group;
        group.setVisibility(View.GONE);
        String message = getString(com.ai.translator.free.R.string.translating);
        showLoadingDialog(message);
        ((CameraBinding) getBinding()).cover.setEnabled(false);
        OcrViewModel ocrViewModel = getViewModel();
        // The lambda fills the parameter builder before ocr_translate_all is logged, so the event
        // carries whatever network-state parameters it adds.
        NetworkStateLogLambda logger = NetworkStateLogLambda.INSTANCE;
        FirebaseAnalytics analytics = Analytics.analytics;
        ParametersBuilder builder = new ParametersBuilder();
        logger.invoke(builder);
        analytics.logEvent("ocr_translate_all", builder.getBundle());
        // Connectivity is judged only by whether an active network exists, not by whether that
        // network actually reaches the internet.
        Object systemService = AppContext.context.getSystemService(ConnectivityManager.class);
        boolean hasNetwork = ((ConnectivityManager) systemService).getActiveNetwork() != null;
        if (!hasNetwork) {
            // With no network, OcrTranslateTask is never started. 114 is posted to translateResult, which
            // OcrNetworkObserver watches from initView.
            ocrViewModel.translateResult.setValue(114);
        } else {
            // The task gets the ViewModel, this activity and the bitmap, and reports through the
            // ViewModel's LiveData fields.
            new OcrTranslateTask(ocrViewModel, this, input).launch();
        }
    }

    /**
     * Rereads the catalog's current OCR source language (currentCorFromLanguage, not
     * currentFromLanguage) and target language on every call, so calling it again after a change
     * shows the new names. initData calls it once after setting listeners.
     */
    public final void updateLanguage() {
        Language fromLanguage = LanguageCatalog.currentCorFromLanguage;
        ((CameraBinding) getBinding()).fromLanguage.setText(fromLanguage.getLanguage());
        Language toLanguage = LanguageCatalog.currentToLanguage;
        ((CameraBinding) getBinding()).toLanguage.setText(toLanguage.getLanguage());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN asks for focus. Every event, including a null one, is still passed to
        // super, so normal touch handling is unaffected.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            CameraHelper helper = cameraHelper;
            float eventX = ev.getX();
            float eventY = ev.getY();
            FrameLayout previewView = ((CameraBinding) getBinding()).preview;
            // Focus the camera on the touched point once it is bound.
            if (helper.cameraControl != null) {
                float width = (float) previewView.getWidth();
                float height = (float) previewView.getHeight();
                // The touch is normalised by the preview size into the 0..1 range. For example,
                // (540, 960) on a 1080x1920 preview gives (0.5, 0.5), which is why the factory
                // below is built for a 1 by 1 surface.
                PointF pointF = new PointF(eventX / width, eventY / height);
                // 0.15 is the size of the metering area, relative to that 1 by 1 surface.
                MeteringPoint meteringPoint = new SurfaceOrientedMeteringPointFactory(1F, 1F).createPoint(pointF.x, pointF.y, 0.15F);
                FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF);
                TimeUnit unit = TimeUnit.SECONDS;
                // Requests autofocus only (FLAG_AF), and CameraX cancels the focus request
                // automatically after 5 seconds.
                builder.setAutoCancelDuration(5L, unit);
                FocusMeteringAction meteringAction = builder.build();
                CameraControl cameraControl = helper.cameraControl;
                cameraControl.startFocusAndMetering(meteringAction);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        View hitCover = ((CameraBinding) getBinding()).hitCover;
        boolean hitCoverVisible = hitCover.getVisibility() == View.VISIBLE;
        if (!hitCoverVisible) {
            ParametersBuilder builder = new ParametersBuilder();
            builder.param("source", "ocr");
            FirebaseAnalytics analytics = Analytics.analytics;
            analytics.logEvent("backhome", builder.getBundle());
            // A Function0 of arity 0 that starts IndexActivity and returns Unit, passed to
            // AdManager as the callback to run around the interstitial.
            final class StartIndexAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    OcrActivity.this.startActivity(new Intent(OcrActivity.this, IndexActivity.class));
                    return Unit.INSTANCE;
                }

                public StartIndexAction() {
                    super(0);
                }
            }

            AdManager.INSTANCE.showBackMainInterstitial(this, new StartIndexAction());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraHelper helper = cameraHelper;
        // 16 is the camera permission request code.
        if (requestCode == 16 && grantResults.length > 0) {
            // 0 is PackageManager.PERMISSION_GRANTED. On grant, the camera is bound with the host
            // and surface provider stored in initView.
            if (grantResults[0] == 0) {
                FirebaseAnalytics analytics = Analytics.analytics;
                Bundle bundle = new Bundle();
                analytics.logEvent("ocr_permission_allow", bundle);
                WeakReference<AppCompatActivity> hostRef = helper.host;
                Object hostActivity = hostRef.get();
                Intrinsics.checkNotNull(hostActivity);
                AppCompatActivity appCompatActivity = (AppCompatActivity) hostActivity;
                WeakReference<Preview.SurfaceProvider> providerRef = helper.surfaceProvider;
                Object provider = providerRef.get();
                Intrinsics.checkNotNull(provider);
                helper.bindCamera(appCompatActivity, (Preview.SurfaceProvider) provider);
            } else {
                FirebaseAnalytics analytics = Analytics.analytics;
                Bundle bundle = new Bundle();
                analytics.logEvent("ocr_permission_refuse", bundle);
                WeakReference<AppCompatActivity> hostRef = helper.host;
                // On refusal, the open_camera_tips toast appears only when
                // shouldShowRequestPermissionRationale returns false, which is the case where the
                // system no longer shows the permission dialog. Nothing happens if the host
                // reference has been cleared.
                Activity activity = hostRef.get();
                if (activity != null) {
                    if (!activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        String message = activity.getString(com.ai.translator.free.R.string.open_camera_tips);
                        Toasts.toast(message);
                    }
                }
            }
        }
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent and without attaching. The root must be a ConstraintLayout
        // because it is cast for the binding.
        View root = this.getLayoutInflater().inflate(com.ai.translator.free.R.layout.activity_ocr, null, false);
        int missingId = com.ai.translator.free.R.id.ad_container;
        FrameLayout adContainer = (FrameLayout)root.findViewById(com.ai.translator.free.R.id.ad_container);
        if (adContainer != null) {
            missingId = com.ai.translator.free.R.id.back;
            ImageView back = (ImageView)root.findViewById(com.ai.translator.free.R.id.back);
            if (back != null) {
                missingId = com.ai.translator.free.R.id.close_result;
                ImageView closeResult = (ImageView)root.findViewById(com.ai.translator.free.R.id.close_result);
                if (closeResult != null) {
                    missingId = com.ai.translator.free.R.id.cover;
                    ImageView cover = (ImageView)root.findViewById(com.ai.translator.free.R.id.cover);
                    if (cover != null) {
                        missingId = com.ai.translator.free.R.id.fingerView;
                        ImageView fingerView = (ImageView)root.findViewById(com.ai.translator.free.R.id.fingerView);
                        if (fingerView != null) {
                            missingId = com.ai.translator.free.R.id.from_language;
                            TextView fromLanguage = (TextView)root.findViewById(com.ai.translator.free.R.id.from_language);
                            if (fromLanguage != null) {
                                missingId = com.ai.translator.free.R.id.graphic_overlay;
                                GraphicOverlay graphicOverlay = (GraphicOverlay)root.findViewById(com.ai.translator.free.R.id.graphic_overlay);
                                if (graphicOverlay != null) {
                                    missingId = com.ai.translator.free.R.id.group;
                                    Group group = (Group)root.findViewById(com.ai.translator.free.R.id.group);
                                    if (group != null) {
                                        missingId = com.ai.translator.free.R.id.hintText;
                                        TextView hintText = (TextView)root.findViewById(com.ai.translator.free.R.id.hintText);
                                        if (hintText != null) {
                                            missingId = com.ai.translator.free.R.id.hitCover;
                                            View hitCover = root.findViewById(com.ai.translator.free.R.id.hitCover);
                                            if (hitCover != null) {
                                                missingId = com.ai.translator.free.R.id.language_cl;
                                                ConstraintLayout languageCl = (ConstraintLayout)root.findViewById(com.ai.translator.free.R.id.language_cl);
                                                if (languageCl != null) {
                                                    missingId = com.ai.translator.free.R.id.language_divider;
                                                    View languageDivider = root.findViewById(com.ai.translator.free.R.id.language_divider);
                                                    if (languageDivider != null) {
                                                        missingId = com.ai.translator.free.R.id.preview;
                                                        PreviewView preview = (PreviewView)root.findViewById(com.ai.translator.free.R.id.preview);
                                                        if (preview != null) {
                                                            missingId = com.ai.translator.free.R.id.result_cl;
                                                            ConstraintLayout resultCl = (ConstraintLayout)root.findViewById(com.ai.translator.free.R.id.result_cl);
                                                            if (resultCl != null) {
                                                                missingId = com.ai.translator.free.R.id.title_bg;
                                                                View titleBg = root.findViewById(com.ai.translator.free.R.id.title_bg);
                                                                if (titleBg != null) {
                                                                    missingId = com.ai.translator.free.R.id.to_language;
                                                                    TextView toLanguage = (TextView)root.findViewById(com.ai.translator.free.R.id.to_language);
                                                                    if (toLanguage != null) {
                                                                        missingId = com.ai.translator.free.R.id.translate;
                                                                        ImageView translate = (ImageView)root.findViewById(com.ai.translator.free.R.id.translate);
                                                                        if (translate != null) {
                                                                            CameraBinding binding = new CameraBinding((ConstraintLayout)root, adContainer, back, closeResult, cover, fingerView, fromLanguage, graphicOverlay, group, hintText, hitCover, languageCl, languageDivider, preview, resultCl, titleBg, toLanguage, translate);
                                                                            return binding;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the path where every view is found
        // returns the binding instead.
        String resourceName = root.getResources().getResourceName(missingId);
        String errorMessage = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public void initData() {
        ConstraintLayout languageCl = ((CameraBinding) getBinding()).languageCl;
        // Passes 8 to setRoundCorners for the language bar. The listener on resultCl makes that
        // panel clickable, so taps inside it are consumed rather than reaching the cover beneath.
        Extensions.setRoundCorners(languageCl, 8);
        ((CameraBinding) getBinding()).translate.setOnClickListener(new ShutterClickListener(this));
        ((CameraBinding) getBinding()).cover.setOnClickListener(new OcrHideControlsClickListener(this));
        ((CameraBinding) getBinding()).fromLanguage.setOnClickListener(new OcrSourceLanguageClickListener(this));
        ((CameraBinding) getBinding()).toLanguage.setOnClickListener(new OcrTargetLanguageClickListener(this));
        ((CameraBinding) getBinding()).closeResult.setOnClickListener(new OcrBackClickListener(this));
        ((CameraBinding) getBinding()).resultCl.setOnClickListener(OcrNoOpClick.instance);
        // Fills both language labels once every listener is attached.
        updateLanguage();
    }

    /**
     * Hides the finger hint, result panel and graphic overlay, and enables the translate button
     * again so another capture can start.
     */
    public final void hideControls() {
        ImageView fingerView = ((CameraBinding) getBinding()).fingerView;
        fingerView.setVisibility(View.GONE);
        ConstraintLayout resultCl = ((CameraBinding) getBinding()).resultCl;
        resultCl.setVisibility(View.GONE);
        GraphicOverlay graphicOverlay = ((CameraBinding) getBinding()).graphicOverlay;
        graphicOverlay.setVisibility(View.GONE);
        ImageView translate = ((CameraBinding) getBinding()).translate;
        translate.setEnabled(true);
    }

    /**
     * The first call runs OcrViewModelInitializer, and later calls return the cached value.
     * ViewModelProvider returns the instance retained for this activity, so it survives
     * configuration changes.
     */
    public final OcrViewModel getViewModel() {
        return (OcrViewModel)viewModel.getValue();
    }

    private final class OcrViewModelInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // The provider is scoped to this activity, so the model shares the activity's
            // ViewModelStore.
            ViewModelProvider provider = new ViewModelProvider(OcrActivity.this);
            ViewModel model = provider.get(OcrViewModel.class);
            return (OcrViewModel)model;
        }

        private OcrViewModelInitializer() {
            super(0);
        }
    }
}
