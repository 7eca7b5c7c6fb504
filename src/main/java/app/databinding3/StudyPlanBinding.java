/*
 * Binds a layout with a card holding a tab row, a tab layout and a ViewPager2, and hands them to
 * the TabPagerCardBinding parent. No variables or included layouts exist, so binding only keeps
 * and clears a single dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.R;

public class StudyPlanBinding extends TabPagerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id: the card, a LinearLayout, the tab layout and the pager;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.tabCard, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.study_plan_tl, 3);
        sViewsWithIds.put(R.id.study_plan_vp, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public StudyPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes
                        , sViewsWithIds));
    }

    private StudyPlanBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The 0 means no tracked fields; the tabs and pager (slots 3 and 4) come before the card
        // and row (slots 1 and 2), following the parent's constructor order.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
                , (MaterialCardView) bindings[1] /*Card View*/
                , (LinearLayout) bindings[2]
        );
        // rootLayout is slot 0, the top ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With nothing tracked, 0x1 is the single full-rebind bit.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view value is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
