/*
 * Binds a shimmer-loading list layout to ShimmerLoaderBaseBinding, with one included shimmer
 * layout whose binding sits at slot 3 of a six-slot array between the plain views. The included
 * binding is registered as contained. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own flag first and then delegate to the included binding, so the screen
 * reports pending work while either one is dirty.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.ShimmerLoaderBaseBinding;
import app.lorvelin.ShimmerPracticeBindingBase;
import com.dornerio.tbapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout fragment_super_purchased_study_notes: the views of ShimmerLoaderBaseBinding in its order, no variables.
 */
public class FragmentSuperPurchasedDrariRoBinding extends ShimmerLoaderBaseBinding {
    /**
     * Size 6 matches the bindings array. The single include is placed inside the root (slot 0) at
     * slot 3, which is why slot 3 is absent from sViewsWithIds below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"shimmer_super_purchased_practice"}, new int[] {3}, new int[] {R.layout.shimmer_super_purchased_practice});
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.loader_view, 2);
        sViewsWithIds.put(R.id.parent_recycler_view, 4);
        sViewsWithIds.put(R.id.shimmer_layout, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentSuperPurchasedDrariRoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSuperPurchasedDrariRoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are passed as plain View, so any widget type with those ids is accepted.
        // Slot 3 must be the included ShimmerPracticeBindingBase.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (View) bindings[2],
                (ShimmerPracticeBindingBase) bindings[3],
                (RecyclerView) bindings[4],
                (ShimmerFrameLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Registers practiceLayout as contained, so its rebinds run as part of this binding's pass
        // instead of being scheduled separately.
        setContainedBinding(this.practiceLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The included layout is invalidated too, so its next pass finds work instead of an empty
        // flag.
        practiceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included shimmer layout keeps the whole binding pending.
        if (practiceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included layout's pending bindings run inside this pass, after this binding's flag
        // is cleared.
        executeBindingsOn(practiceLayout);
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
