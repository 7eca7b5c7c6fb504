/*
 * Binds a layout that declares no variables to five child views and a constraint-layout root. The
 * public constructor has mapBindings fill a six-slot array, using VIEW_IDS to place each view id
 * at its slot. The private constructor hands those slots to the superclass. Binding state is one
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChapterAccuracyBinding extends ProgressStatsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots in the bindings array, leaving slot 0 for the root; the array size
     * given to mapBindings is the highest slot plus one, 5 + 1 = 6.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.chapter_title_tv, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.correct_per_tv, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.dropdown_iv, 3);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.accuracy_progress_pb, 4);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.per_tv, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending; the three binding methods read and write it while
     * holding this object's lock.
     */
    private long dirtyFlags;

    public ChapterAccuracyBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 6, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so clearing the flag is all a rebind has to do.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Asks the base class to schedule executeBindings; the flag set above keeps
        // hasPendingBindings true until that runs.
        requestRebind();
    }

    private ChapterAccuracyBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. A view of a different
        // type at a slot makes its cast throw ClassCastException.
        super(bindingComponent, componentRoot, 0, (ProgressBar)bindings[4], (TextView)bindings[1], (TextView)bindings[2], (ImageView)bindings[3], (TextView)bindings[5]);
        // -1 sets every bit, but invalidateAll below replaces it with 1 before the constructor
        // returns.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view so
        // it can be looked up from the view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }
}
