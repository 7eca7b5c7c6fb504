/*
 * Binds a feature card layout made of an image, a title, a description and a Lottie animation
 * under a root ConstraintLayout. The public constructor has the data binding library collect the
 * views into an array by id, and the private constructor passes them to LottieBaseBinding and
 * keeps the root in mRoot. The layout has no variables or expressions, so the remaining methods
 * only track a dirty flag between invalidateAll and executeBindings.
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

import com.airbnb.lottie.LottieAnimationView;

public class FeatureCardBindingImpl extends LottieBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids take slots 1 to 4, and slot 0 is the root, which gives the count of 5
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.featureImg, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.featureTitleTv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.featureDescTv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.down_arrow_lottie, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Every bit is set at the start, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FeatureCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so the pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold, so the value
            // seen here is consistent across threads.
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
        // Runs after the lock is released and asks the library to schedule a binding pass.
        requestRebind();
    }


    private FeatureCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Slots 4, 3, 1 and 2 are cast to the animation view, the description, the image and the
        // title in the parent's parameter order. Editing the id table without editing these casts
        // would hand over the wrong views.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The parent has no root field, so the root is kept privately here. Its tag is cleared
        // before setRootTag links this binding to the root.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is watched, so no change triggers a rebind.
        return false;
    }
}
