package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the toolbar that AbstractTabsViewPagerBinding includes: a navigation icon, a title, a
 * right-hand icon and a divider under the bar.
 */
public abstract class ToolbarRightIconBinding extends ViewDataBinding {
    public final View toolbarDivider;

    public final ImageView toolbarNavigationIv;

    public final ImageView toolbarRightIv;

    public final TextView toolbarTitleTv;

    protected ToolbarRightIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View toolbarDivider, ImageView toolbarNavigationIv, ImageView toolbarRightIv,
            TextView toolbarTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarDivider = toolbarDivider;
        this.toolbarNavigationIv = toolbarNavigationIv;
        this.toolbarRightIv = toolbarRightIv;
        this.toolbarTitleTv = toolbarTitleTv;
    }
}
