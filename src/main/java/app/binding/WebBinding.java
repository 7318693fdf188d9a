/*
 * Keeps a ConstraintLayout root and a WebView, both taken from the constructor. getRoot returns
 * the root so a caller can attach the screen while working on webView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final WebView webView;

    public WebBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
