/*
 * Binds an overlay layout with a ConstraintLayout root, a MaterialButton and a TextView, and no
 * variables. The public constructor collects the views with mapBindings. The private constructor
 * passes them to the superclass, clears the root's tag, tags the root with this binding and
 * requests a rebind. executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.R;

public class NextActivityOverlayBinding extends TextButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.startNextActivity_btn_10sec, 1);
        sViewsWithIds.put(R.id.cancelNextActivityOverlay, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public NextActivityOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count of 3 covers slot 0 for the root plus the two id-mapped views; the cancel text
        // view sits in slot 2 and the start button in slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NextActivityOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        super(bindingComponent, view, 0, (TextView) objects[2], (MaterialButton) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(view);
        invalidateAll();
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
