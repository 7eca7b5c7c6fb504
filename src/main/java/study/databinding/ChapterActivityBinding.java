/*
 * Binds a layout whose one view with an id is a FrameLayout container, with no variables. The
 * constructor fills the field, hands the root to the base class and schedules a rebind. The rebind
 * only resets the dirty flag.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout chapter_activity: the fragment container, no variables.
 */
public class ChapterActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container id's view goes to slot 1 and ends up in the gartaRexLayout field.
        sViewsWithIds.put(com.dornerio.study_module.R.id.container, 1);
    }

    public final FrameLayout gartaRexLayout;
    /**
     * All bits set at first, so hasPendingBindings reports true until a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public ChapterActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the container at 1. The size must exceed the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ChapterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.gartaRexLayout = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so a later lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is queued rather than run at once; executeBindings runs it later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }
}
