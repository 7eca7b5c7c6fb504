package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout layout_mock_test_what_will_you_get_content: the views with ids.
 */
public abstract class WhatsIncludeBinding extends ViewDataBinding {

    protected WhatsIncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
