package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_previous_year_paper: the views with ids (the back button, and the
 * container the paper list fragment is placed in).
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final FrameLayout container;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
    }
}
