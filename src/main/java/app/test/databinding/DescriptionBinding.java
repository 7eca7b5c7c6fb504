/*
 * Binds a layout whose root ConstraintLayout holds one TextView found by id, with no bound data of
 * its own. The public constructor maps the view tree into a two-slot array. The private one hands
 * slot 1 to the superclass and keeps slot 0 as the root. dirtyFlags then tracks whether a rebind
 * is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class DescriptionBinding extends TitleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = null;
        // Maps the description TextView's id to slot 1; slot 0, the root, is not in this table.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.description_tv, 1);
    }

    @NonNull
    private final ConstraintLayout descriptionContainer;
    /**
     * Starts at -1 with every bit set, and becomes 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DescriptionBinding(@Nullable DataBindingComponent dataBindingComponent,
                              @NonNull View viewRoot) {
        this(
                dataBindingComponent,
                viewRoot,
                mapBindings(dataBindingComponent, viewRoot, 2, INCLUDES, VIEWS_BY_ID)
        );
    }

    private DescriptionBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects) {
        super(dataBindingComponent, view, 0, (TextView) objects[1]);

        this.descriptionContainer = (ConstraintLayout) objects[0];
        this.descriptionContainer.setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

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
