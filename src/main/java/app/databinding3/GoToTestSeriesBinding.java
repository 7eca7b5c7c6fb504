/*
 * Binds a card holding a button and an included top-shadow layout. mapBindings fills three slots:
 * 0 the root layout, which also hosts the include, 1 the included binding and 2 the button with id
 * gotoTestSeriesBtn. The superclass receives all three. This class clears a tag, makes itself the
 * include's parent and keeps both bindings in step: invalidateAll and executeBindings pass down to
 * separatorLayout, and hasPendingBindings asks it too.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewOnlyBinding;
import com.dornerio.tbapp.ui.R;

public class GoToTestSeriesBinding extends ButtonCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    static {
        // The layout id comes from the ui package's R, while the button id comes from
        // com.dornerio.tbapp.R. Both are resolved at compile time and must exist in those classes.
        sIncludes.setIncludes(0, new String[] {"include_card_top_shadow"},new int[] {1},new int[] {R.layout.include_card_top_shadow});
        sViewsWithIds.put(com.dornerio.tbapp.R.id.gotoTestSeriesBtn, 2);
    }

    public GoToTestSeriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GoToTestSeriesBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root, 1
                , (Button) $bindings[2]
                , (ConstraintLayout) $bindings[0]
                , (SingleViewOnlyBinding)  $bindings[1]

        );
        constraintLayout19.setTag(null);
        setContainedBinding(separatorLayout);setRootTag($root);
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
        executeBindingsOn(separatorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the include counts too, so a caller waiting for a settled view also
        // waits for the shadow layout.
        if(separatorLayout.hasPendingBindings()){
            return true;
        }

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        separatorLayout.invalidateAll();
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
