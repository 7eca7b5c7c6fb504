/*
 * Concrete binding that maps an eight-slot array from the inflated layout. The root is in slot 0,
 * the shimmer loader and content ConstraintLayout in slots 1 and 2, the two include bindings in 3
 * and 4, and the ID-mapped views in 5 to 7. It keeps both ConstraintLayouts as private fields and
 * registers both includes as contained. executeBindings, hasPendingBindings and invalidateAll each
 * cover this binding's flag and both includes.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class LessonListDataBinding extends LessonListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes live inside the view in slot 2, and their bindings go to slots 3 and 4 in
        // the order the names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
            , new String[] {"layout_no_classes", "empty_state_no_network"}
            , new int[] {3, 4}
            , new int[] {com.dornerio.tbapp.masterclass.R.layout.layout_no_classes, com.dornerio.tbapp.ui.R.layout.empty_state_no_network});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested, 5);
        sViewsWithIds.put(R.id.recycler_lesson, 6);
        sViewsWithIds.put(R.id.compose_container, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    private long dirtyFlags = -1;

    public LessonListDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, LessonListDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LessonListDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count. compose_container maps to slot 7, so bindings[7]
        // becomes composeContainer.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (app.classes.bindings.SeriesItemBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (app.layouts.RetryLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        setContainedBinding(this.noClassesInclude);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        contentLayout.setTag(null);
        setContainedBinding(this.noNetworkInclude);
        // The shimmer loader is found by its binding tag, not through sViewsWithIds, so that tag
        // is cleared here like the two layout tags above.
        this.shimmerLoader.setTag(null);
        setRootTag(root);
        // Must run last, because invalidateAll dereferences both include fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
        // Both includes run every time this binding executes, because no expression here could
        // skip them.
        ViewDataBinding.executeBindingsOn(noClassesInclude);
        ViewDataBinding.executeBindingsOn(noNetworkInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noClassesInclude.hasPendingBindings()) {
            return true;
        }
        // A pending change in either include counts as pending for this binding even when its own
        // flag is zero.
        if (noNetworkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        noClassesInclude.invalidateAll();
        noNetworkInclude.invalidateAll();
        requestRebind();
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
