package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_img_title_view_all: the views with ids.
 */
public abstract class FreeTestChipBinding extends ViewDataBinding {

    protected FreeTestChipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
