/*
 * Connects layout layout_super_landing_v2_trial to code. The static map gives nine ids slots 1 to
 * 9, mapBindings fills a ten-slot array with them and the root, and the private constructor casts
 * each slot into a public field. The layout has no variables and no includes, so the rebind cycle
 * only moves one dirty flag: invalidateAll sets it to 1 and schedules executeBindings, which
 * resets it to 0.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.tb_super.R;

/**
 * Binds the goal landing hub (layout_super_landing_v2_trial): app bar with the carousel and the
 * campaign entry, tabs over a pager, a compose area, and the shimmer and loading placeholders.
 */
public class HubLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ComposeView composeView;
    public final ComposeView carouselCompose;
    public final ComposeView customerGluEntry;
    /**
     * The banner, shimmer and loading placeholders are kept as plain View, so their classes in the
     * layout may change without touching the casts.
     */
    public final View carouselBannerLayout;
    public final View shimmerLayout;
    public final View loadingState;

    /**
     * -1 keeps the binding pending from creation, and the constructor's invalidateAll sets it to
     * 1.
     */
    private long dirtyFlags = -1;

    static {
        // Slot numbers follow these put calls, not the id names. The private constructor reads the
        // same numbers, so an added view needs a new slot here, a matching cast and a larger array
        // size.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.view_pager, 3);
        viewsWithIds.put(R.id.compose_view, 4);
        viewsWithIds.put(R.id.carousel_compose, 5);
        viewsWithIds.put(R.id.customer_glu_entry, 6);
        viewsWithIds.put(R.id.carousel_banner_layout, 7);
        viewsWithIds.put(R.id.shimmer_layout, 8);
        viewsWithIds.put(R.id.loading_state, 9);
    }

    public HubLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 10 is the root in slot 0 plus the nine mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    private HubLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0);
        this.appBar = (AppBarLayout) boundViews[1];
        this.tabLayout = (TabLayout) boundViews[2];
        this.viewPager = (ViewPager2) boundViews[3];
        this.composeView = (ComposeView) boundViews[4];
        this.carouselCompose = (ComposeView) boundViews[5];
        this.customerGluEntry = (ComposeView) boundViews[6];
        this.carouselBannerLayout = (View) boundViews[7];
        this.shimmerLayout = (View) boundViews[8];
        this.loadingState = (View) boundViews[9];
        ((View) boundViews[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run after the latest invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }
}
