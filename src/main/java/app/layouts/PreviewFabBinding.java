/*
 * Holds the three views of an image preview layout: a FloatingActionButton, a TouchImageView for
 * the image, and the ConstraintLayout root. A subclass sets each one once.
 */
package app.layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornerio.tbapp.customviews.TouchImageView;

public abstract class PreviewFabBinding extends ViewDataBinding {
    public final FloatingActionButton fabClose;
    public final TouchImageView previewImage;
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is public here, so subclasses can reach the root without a field of their own.
     */
    protected PreviewFabBinding(Object bindingComponent, View view, int localFieldCount, FloatingActionButton fabClose, TouchImageView previewImage, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.fabClose = fabClose;
        this.previewImage = previewImage;
        this.rootLayout = rootLayout;
    }
}
