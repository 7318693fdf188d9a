package app.ui;

import android.view.View;

/**
 * A single stateless instance is shared. Setting it on a view makes that view swallow taps.
 */
public final class NoOpTopCoverClickListener implements View.OnClickListener {
    public static final NoOpTopCoverClickListener INSTANCE = new NoOpTopCoverClickListener();

    // Consumes the click without doing anything.
    @Override
    public final void onClick(View view) {
    }
}
