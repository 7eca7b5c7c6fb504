/*
 * Binds a course purchase row with two text views. mapBindings collects the root and the views
 * with ids course_buy_tv and course_name_tv into slots 0–2, and the constructor passes the two
 * texts to the superclass. Nothing is data-bound, so each method keeps only the dirty-flag
 * bookkeeping. The rebind requested by invalidateAll leads to a pass that simply clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CourseBuyBinding extends ClassApi {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long                   mDirtyFlags              = -1;

    // views
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.course_buy_tv, 1);
        sViewsWithIds.put(R.id.course_name_tv, 2);
    }
    public CourseBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 is the root plus the two ids registered above. A new id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseBuyBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root, 0
                , (TextView) $bindings[1]
                , (TextView) $bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) $bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables. A caller setting a
        // variable generically learns that it was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
