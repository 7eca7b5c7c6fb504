/*
 * Binds a lesson-list screen whose layout includes two sub-layouts, each with its own binding,
 * alongside four id-tagged views. The include table places the two included bindings at slots 2
 * and 4 of the seven-slot array, between the plain views, and the constructor registers both as
 * contained bindings. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's flag and then on both included bindings. The screen counts as up to date only when all
 * three are clean.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.lorvelin.LessonListBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_all_post_live_seriese: the views of LessonListBinding in its order, no variables.
 */
public class FragmentAllPostLiveSerieseBinding extends LessonListBinding {
    /**
     * Sized 7 to match the bindings array. setIncludes(0, …) places both includes inside the root
     * view at slot 0, with names, target slots and layout resources paired by position:
     * layout_no_classes goes to slot 2 and empty_state_no_network to slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"layout_no_classes", "empty_state_no_network"}, new int[] {2, 4}, new int[] {R.layout.layout_no_classes, R.layout.empty_state_no_network});
        // Slots 2 and 4 are skipped here because the include table above owns them.
        sViewsWithIds.put(R.id.compose_container, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.lesson_recycler, 5);
        sViewsWithIds.put(R.id.shimmer_loader, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentAllPostLiveSerieseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAllPostLiveSerieseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.compose.ui.platform.ComposeView) bindings[1],
                (app.classes.bindings.SeriesItemBinding) bindings[2],
                (androidx.core.widget.NestedScrollView) bindings[3],
                (app.layouts.RetryLayoutBinding) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests are
        // routed through this binding's pass rather than scheduled on their own.
        setContainedBinding(this.noClassesInclude);
        setContainedBinding(this.noNetworkInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated as well; otherwise their next pass, run from
        // executeBindings, would find nothing dirty.
        noClassesInclude.invalidateAll();
        noNetworkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen, even when this
        // binding's own flag is 0.
        if (noClassesInclude.hasPendingBindings()) {
            return true;
        }
        if (noNetworkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending pass from inside this one, after this binding's flag is
        // cleared.
        executeBindingsOn(noClassesInclude);
        executeBindingsOn(noNetworkInclude);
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
