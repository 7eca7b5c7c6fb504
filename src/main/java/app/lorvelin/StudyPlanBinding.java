/*
 * Binds the study plan layout. Four views are found by id into slots 1 to 4 of a five-slot array,
 * with the root ConstraintLayout at slot 0. The private constructor passes them to the base class
 * in that class's parameter order and keeps the root in a private field. Without variables,
 * executeBindings only clears the dirty flag that invalidateAll raises.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.tb_super.R;

public class StudyPlanBinding extends StudyPlanBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * Starts non-zero so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 0; the base class has no field for the root.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabCard, 1);
        sparseIntArray.put(R.id.tabLayout, 2);
        sparseIntArray.put(R.id.study_plan_tl, 3);
        sparseIntArray.put(R.id.viewpager, 4);
    }

    public StudyPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus four id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private StudyPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The id tabLayout (slot 2) is the LinearLayout stored as studyPlanLayout, and
        // study_plan_tl (slot 3) is the TabLayout. These casts decide which view is which, so any
        // change to the view types in the layout must be matched here.
        super(bindingComponent, view, 0, (TabLayout) boundViews[3], (MaterialCardView) boundViews[1], (LinearLayout) boundViews[2], (ViewPager2) boundViews[4]);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's layout tag before setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
