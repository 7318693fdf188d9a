/*
 * A single shared click listener, instance, whose onClick ignores every click.
 */
package app.ui;

import android.view.View;

public final class OcrNoOpClick implements View.OnClickListener {
    public static final OcrNoOpClick instance = new OcrNoOpClick();

    @Override
    public final void onClick(View view) {
    }
}
