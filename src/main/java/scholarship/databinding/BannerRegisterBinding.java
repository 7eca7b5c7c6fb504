/*
 * Exposes a root ConstraintLayout and the child bindings of two included layouts. Callers reach
 * the banner and register views through bannerItem and registerItem rather than through the root.
 */
package scholarship.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BannerRegisterBinding extends ViewDataBinding {
    @NonNull
    public final ScholarshipRegisterBinding bannerItem;
    @NonNull
    public final RegisterItemBinding registerItem;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are matched by position: the root first, then bannerItem, then registerItem,
     * which differs from the field order.
     */
    protected BannerRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , ScholarshipRegisterBinding bannerItem
        , RegisterItemBinding registerItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerItem = bannerItem;
        this.registerItem = registerItem;
        this.rootLayout = rootLayout;
    }

}
