/*
 * Binds an onboarding layout with a RelativeLayout root, a close image, a ViewPager2 and a
 * TabLayout to OnBoardingBindingBase, with no data variables. The public constructor gathers four
 * views with mapBindings. The private constructor passes the three id-matched views up in the
 * base's order, keeps the root in a private field, clears its tag and registers the binding on the
 * root. invalidateAll and executeBindings then only set and clear one dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class OnBoardingBindingImpl extends OnBoardingBindingBase  {

    public OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: three are located through sViewsWithIds, and slot 0 through the
        // root's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (on_boarding_tab) is passed before slot 2 (on_boarding_view_pager) because the
        // base takes tabLayout before viewPager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // The root is stored here rather than in the base, and as a final field it must be
        // assigned in this constructor before its tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are set at first; invalidateAll in the constructor reduces them to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.on_boarding_close, 1);
        sViewsWithIds.put(R.id.on_boarding_view_pager, 2);
        sViewsWithIds.put(R.id.on_boarding_tab, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
