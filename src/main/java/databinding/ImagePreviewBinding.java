package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_zoom_test_content_dialog_fragment: the views with ids.
 */
public abstract class ImagePreviewBinding extends ViewDataBinding {

    protected ImagePreviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
