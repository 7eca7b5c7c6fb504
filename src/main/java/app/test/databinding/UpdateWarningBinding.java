package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_update_webview: the views with ids.
 */
public abstract class UpdateWarningBinding extends ViewDataBinding {

    protected UpdateWarningBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
