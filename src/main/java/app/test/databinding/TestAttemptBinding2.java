/*
 * Binds a test-attempt layout under a ConstraintLayout root to ItemCardBaseBinding. The layout
 * holds an error ConstraintLayout, two texts, an image, an unlock card, a return button and a
 * frame container. The public constructor maps seven ids into slots 1 to 7, and the private one
 * reorders them for the base class. Without variables or observed fields, the binding methods only
 * track a single dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class TestAttemptBinding2 extends ItemCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Seven ids after the root's slot 0 make the count of 8 given to mapBindings.
        sViewsWithIds.put(R.id.error_occurred_cl, 1);
        sViewsWithIds.put(R.id.textView6, 2);
        sViewsWithIds.put(R.id.imageView9, 3);
        sViewsWithIds.put(R.id.unlockAllTestSeries, 4);
        sViewsWithIds.put(R.id.return_button, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        sViewsWithIds.put(R.id.test_attempt_container, 7);
    }

    public TestAttemptBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the sole bit and schedules a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TestAttemptBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The base parameter order takes slots 1, 3, 5, 7, 2, 6, 4: error_occurred_cl first,
        // return_button third as a MaterialButton, and unlockAllTestSeries last as a
        // MaterialCardView. A view of another type in any slot makes its cast throw during
        // construction.
        super(bindingComponent
                , root
                , 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one bind pass pending after construction.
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
