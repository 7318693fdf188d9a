/*
 * Binds the activity_launch layout. inflate builds it with no parent and passes the root plus four
 * views found by id to the constructor. The constructor keeps the root, a FrameLayout, photoImage
 * and badgeImage.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.R;

public final class PhotoCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout frameLayout;

    public final ImageView badgeImage;

    public final ImageView photoImage;

    public PhotoCardBinding(ConstraintLayout root, FrameLayout frameLayout, ImageView imageView,
                             ImageView imageView2, ImageView imageView3) {
        this.root = root;
        this.frameLayout = frameLayout;

        // Position decides the mapping: the second ImageView, from photo_image in inflate, becomes
        // photoImage, and the third, from badge_image, becomes badgeImage.
        this.photoImage = imageView2;

        this.badgeImage = imageView3;
    }

    public static PhotoCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_launch, null, false);
        return new PhotoCardBinding((ConstraintLayout) root, root.findViewById(R.id.frame_layout),
                root.findViewById(R.id.logo_image), root.findViewById(R.id.photo_image), root.findViewById(R.id.badge_image));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
