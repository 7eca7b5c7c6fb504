package app.databinding;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the success stories block (layout layout_super_landing_success_stories): the ComposeView it draws in.
 */
public abstract class LayoutSyriLinSuccessStoriesBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected LayoutSyriLinSuccessStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
