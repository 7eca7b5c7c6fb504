/*
 * Binds the PDF status layout. The public constructor has the data binding library collect the
 * root and four id-tagged views into an array, and the private constructor hands them to
 * PdfStatusBinding and keeps the root in mRoot. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty flags that invalidateAll sets before it requests a rebind.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.ui.R;

public class PdfStatusBindingImpl extends PdfStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids take slots 1 to 4, and slot 0 is reserved for the root, which gives the
        // size of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_ready, 1);
        sViewsWithIds.put(R.id.download_status, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.animationView, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Starts with every bit set, so a pending rebind is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public PdfStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there is nothing to evaluate.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock used by the writers, so the flags are read consistently when
            // several threads are involved.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, and it schedules executeBindings instead of
        // running it on this call.
        requestRebind();
    }


    private PdfStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Slots 4, 2, 3 and 1 become the animation, the status text, the logo and the ready text,
        // following the id table and the parent's parameter order.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // The parent has no field for the root, so it is held here. Its tag is cleared before
        // setRootTag ties this binding to the root view.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no change causes a rebind.
        return false;
    }
}
