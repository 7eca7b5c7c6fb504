/*
 * Binds the unenrolled empty-state view. An image, two text views and a material text view found
 * by id are mapped to slots 1–4, under a root ConstraintLayout at slot 0. The constructor passes
 * the four children to the superclass, with go_to_test_series_tv from slot 4 first, clears the
 * root's tag and schedules an initial pass. Nothing is data-bound, so the pass only clears the
 * dirty flag, and setVariable and onFieldChange always return false.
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

import com.google.android.material.textview.MaterialTextView;
import com.dornerio.tbapp.R;

public class UnenrolledEmptyBinding extends MaterialTextIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    // views
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.imageView10, 1);
        sViewsWithIds.put(R.id.oops_tv, 2);
        sViewsWithIds.put(R.id.unenrolled_empty_test_heading, 3);
        sViewsWithIds.put(R.id.go_to_test_series_tv, 4);
    }
    public UnenrolledEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the root plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UnenrolledEmptyBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root, 0
                , (MaterialTextView) $bindings[4]
                , (ImageView) $bindings[1]
                , (TextView) $bindings[2]
                , (TextView) $bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) $bindings[0];
        this.mRootLayout.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view.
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
            // True only between an invalidateAll and the pass that clears the flag.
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
