/*
 * Base binding that stores the loading overlay, its container and the tab strip with its
 * ViewPager2, each passed in by a subclass through the protected constructor. It also refuses
 * every variable and every field change, which subclasses inherit.
 */
package app.lorvelin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding of the purchased-goal screen (fragment_super_purchased): the loading overlay, the
 * page container, and the tab strip with its pager.
 */
public abstract class CouponBaseBinding extends ViewDataBinding {
    /**
     * Marked NonNull, so a subclass must pass views that exist in the layout.
     */
    @NonNull
    public final View includeLoadingItems;

    @NonNull
    public final FrameLayout loadingItemsView;

    @NonNull
    public final TabLayout superPurchasedTl;

    @NonNull
    public final ViewPager2 superPurchasedVp;

    protected CouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeLoadingItems, FrameLayout loadingItemsView, TabLayout superPurchasedTl,
            ViewPager2 superPurchasedVp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadingItems = includeLoadingItems;
        this.loadingItemsView = loadingItemsView;
        this.superPurchasedTl = superPurchasedTl;
        this.superPurchasedVp = superPurchasedVp;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is reported for any field id.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so this returns false for every id.
        return false;
    }
}
