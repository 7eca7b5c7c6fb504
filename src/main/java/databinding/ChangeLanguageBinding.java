package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_preferred_lang_dialog: the views with ids.
 */
public abstract class ChangeLanguageBinding extends ViewDataBinding {

    protected ChangeLanguageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
