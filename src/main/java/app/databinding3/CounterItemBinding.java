/*
 * Holds the views of a counter list row. Two image views and a title text found by id are mapped
 * into a four-slot array, with the root layout at slot 0, and passed to the superclass. The layout
 * declares no variables and observes no fields, so setVariable rejects every id and
 * executeBindings only clears the dirty flag. invalidateAll in the constructor schedules that one
 * empty pass, and hasPendingBindings reports true until it runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CounterItemBinding extends TwoImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags              = -1;

    // views
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.content_iv, 1);
        sViewsWithIds.put(R.id.counter_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
    }
    public CounterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CounterItemBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root, 0
                , (ImageView) $bindings[1]
                , (ImageView) $bindings[2]
                , (TextView) $bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) $bindings[0];
        // Removes the tag the layout put on the root once mapBindings has read it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
