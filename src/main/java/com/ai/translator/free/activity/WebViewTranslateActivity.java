/*
 * Loads a translation page for a piece of text in a WebView inside a 1x1 window, and after each
 * page finishes it launches a coroutine task that reads the result. initView reads the from_text
 * and is_ocr extras and creates the WebViewClient. initData uses those fields to configure the
 * WebView and build the URL, so initView has to run first. onDestroy destroys the WebView.
 */
package com.ai.translator.free.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.ui.BaseBindingActivity;
import app.ui.WebViewFindResultTask;
import app.binding.WebBinding;
import app.data.LanguageCatalog;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTranslateActivity extends BaseBindingActivity<WebBinding> {
    public boolean isOcr;
    public String inputText;
    public Job translateJob;
    public WebViewClient webViewClient;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initData() {
        // Places the window at the origin with a size of 1 by 1 pixel, so the page loads while the
        // WebView is effectively not visible.
        Window window = getWindow();
        int origin = 0;
        window.getAttributes().x = origin;
        window.getAttributes().y = origin;
        window.getAttributes().width = 1;
        window.getAttributes().height = 1;
        WebView webView = getBinding().webView;
        WebViewClient client = webViewClient;
        webView.setWebViewClient(client);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so the loaded translator page can run its scripts.
        webSettings.setJavaScriptEnabled(true);
        // No cache, so every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebView translateView = getBinding().webView;
        String text = inputText;
        boolean isOcr = this.isOcr;
        Uri uri = new Uri.Builder()
                .scheme("https")
                .authority("www.bing.com")
                .appendEncodedPath("translator")
                .appendQueryParameter("ref", "TThis")
                .appendQueryParameter("text", text)
                .appendQueryParameter("from", (isOcr ? LanguageCatalog.currentCorFromLanguage : LanguageCatalog.currentFromLanguage).getLanguageCode())
                .appendQueryParameter("to", LanguageCatalog.currentToLanguage.getLanguageCode())
                .build();
        translateView.loadUrl(uri.toString());
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public WebBinding inflateBinding() {
        View root = this.getLayoutInflater().inflate(com.ai.translator.free.R.layout.activity_web_view_translate, null, false);
        int missingId = com.ai.translator.free.R.id.web_view;
        WebView webView = (WebView)root.findViewById(com.ai.translator.free.R.id.web_view);
        if (webView != null) {
            WebBinding binding = new WebBinding((ConstraintLayout)root, webView);
            return binding;
        } else {
            String resourceName = root.getResources().getResourceName(missingId);
            String errorMessage = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(errorMessage);
        }
    }

    @Override
    public void initView() {
        // A missing from_text extra becomes an empty string, so the text query parameter is always
        // added.
        String fromText = this.getIntent().getStringExtra("from_text");
        String emptyText = "";
        if (fromText == null) {
            fromText = emptyText;
        }

        inputText = fromText;
        this.isOcr = this.getIntent().getBooleanExtra("is_ocr", false);
        this.webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // about:blank loads are ignored, so only real page loads start a result task.
                if (!Intrinsics.areEqual(url, "about:blank")) {
                    WebViewTranslateActivity activity = WebViewTranslateActivity.this;
                    // Any earlier job is cancelled before translateJob is replaced, so only the
                    // newest reference is kept.
                    Job job = activity.translateJob;
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }

                    // Launched in the activity's lifecycleScope, so the job is also cancelled when
                    // the activity is destroyed.
                    activity.translateJob = BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(activity),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> new WebViewFindResultTask(activity).execute(continuation)
                    );
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        getBinding().webView.destroy();
        super.onDestroy();
    }
}
