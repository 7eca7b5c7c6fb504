/*
 * Binds a toolbar layout to its views with no data variables. mapBindings collects six views: slot
 * 0 is the root ConstraintLayout, kept privately, and slots 1 to 5 are found by id and passed to
 * ToolbarBaseBinding. The binding keeps one dirty flag: invalidateAll sets it to 0x1 and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class ToolbarBinding extends ToolbarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        // Five ids take slots 1 to 5 of a six-slot array; slot 0 is the root ConstraintLayout and
        // is not listed here.
        VIEWS_BY_ID.put(R.id.toolbar, 1);
        VIEWS_BY_ID.put(R.id.toolbarTitle, 2);
        VIEWS_BY_ID.put(R.id.back_button, 3);
        VIEWS_BY_ID.put(R.id.divider5, 4);
        VIEWS_BY_ID.put(R.id.container, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarBinding(@Nullable DataBindingComponent dataBindingComponent,
                          @NonNull View viewRoot) {
        this(
                dataBindingComponent,
                viewRoot,
                mapBindings(dataBindingComponent, viewRoot, 6, INCLUDES, VIEWS_BY_ID)
        );
    }

    private ToolbarBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects) {
        // All five id slots go to ToolbarBaseBinding in its parameter order, 3, 5, 4, 1, 2, each
        // cast to the type that position expects, with divider5 passed as a plain View.
        super(
                dataBindingComponent,
                view,
                0,
                (ImageView) objects[3],
                (FrameLayout) objects[5],
                (View) objects[4],
                (ConstraintLayout) objects[1],
                (TextView) objects[2]
        );

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True while dirtyFlags is nonzero: from construction until executeBindings runs, and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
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
