/*
 * Binds the activity_index layout. inflate builds the tree with no parent and passes the root and
 * eight views found by id to the constructor. The constructor keeps the root, the ad FrameLayout
 * and three ConstraintLayouts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.R;

public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout adContainer;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public MainScreenBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                              ImageView imageView2, ConstraintLayout constraintLayout,
                              ImageView imageView3, ConstraintLayout constraintLayout2,
                              ConstraintLayout constraintLayout3, ImageView imageView4) {
        this.root = root;
        this.adContainer = frameLayout;

        // Position decides the mapping. The first, second and third ConstraintLayout after root
        // become headerLayout, footerLayout and contentLayout, matching header_layout,
        // footer_layout and content_layout in inflate.
        this.headerLayout = constraintLayout;

        this.footerLayout = constraintLayout2;

        this.contentLayout = constraintLayout3;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_index, null, false);
        // No lookup is checked, so an id absent from the layout leaves its field null. The root
        // cast throws ClassCastException if the top view is not a ConstraintLayout.
        return new MainScreenBinding((ConstraintLayout) root, root.findViewById(R.id.ad_container),
                root.findViewById(R.id.logo_image), root.findViewById(R.id.ocr_image), root.findViewById(R.id.header_layout),
                root.findViewById(R.id.text_image), root.findViewById(R.id.footer_layout), root.findViewById(R.id.content_layout),
                root.findViewById(R.id.vpn_image));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
