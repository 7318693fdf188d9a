/*
 * Holds a LinearLayout root with four TextViews and an inner LinearLayout container, set by
 * position in the constructor. getRoot returns root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView title;

    public final TextView cancel;

    public final TextView connect;

    public final TextView content;

    public final LinearLayout container;

    /**
     * Order matters: cancel, connect, container, then content; title is the last
     * argument, not the first.
     */
    public ListItemBinding(LinearLayout root, TextView cancel, TextView connect,
                            LinearLayout container, TextView content, TextView title) {
        // The four TextViews share a type, so passing them in the wrong order still compiles and
        // only mislabels the views on screen.
        this.root = root;
        this.cancel = cancel;
        this.connect = connect;
        this.container = container;
        this.content = content;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
