package app.ui;

import android.view.View;

/**
 * A single stateless instance that can be shared wherever a click should be swallowed.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Consumes the click without doing anything.
    }
}
