/*
 * Holds the masterclass section's banner, page-dot container and card list as final fields that a
 * layout-specific subclass supplies, so code working with the section reads the views directly.
 */
package app.lorvelin;

import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Masterclass section of the super landing page: banner, horizontal card list and its page dots.
 */
public abstract class SyriLinBinding extends ViewDataBinding {
    public final ComposeView bannerComposeView;
    public final LinearLayout circleIndicatorLl;
    public final RecyclerView rvMasterClass;

    /**
     * The argument order banner, indicator, list matches slots 1, 2 and 3 in
     * LayoutSyriLinMasterclassBinding.
     */
    protected SyriLinBinding(Object bindingComponent, View root, int localFieldCount, ComposeView bannerComposeView, LinearLayout circleIndicatorLl, RecyclerView rvMasterClass) {
        super(bindingComponent, root, localFieldCount);
        this.bannerComposeView = bannerComposeView;
        this.circleIndicatorLl = circleIndicatorLl;
        this.rvMasterClass = rvMasterClass;
    }
}
