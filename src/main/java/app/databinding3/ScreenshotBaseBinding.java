/*
 * Keeps four views that a subclass finds by id, two ImageViews, a ConstraintLayout and a TextView,
 * as final fields assigned once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ScreenshotItemBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class ScreenshotBaseBinding extends ViewDataBinding {
    public final ImageView deleteButtonIv;
    public final ConstraintLayout screenshotItemContainerCl;
    public final ImageView screenshotIv;
    public final TextView timeTv;

    /**
     * deleteButtonIv and screenshotIv share a type, so passing them swapped still compiles; the
     * parameter order is the only guard.
     */
    protected ScreenshotBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView deleteButtonIv
            , ConstraintLayout screenshotItemContainerCl
            , ImageView screenshotIv
            , TextView timeTv) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButtonIv = deleteButtonIv;
        this.screenshotItemContainerCl = screenshotItemContainerCl;
        this.screenshotIv = screenshotIv;
        this.timeTv = timeTv;
    }
}
