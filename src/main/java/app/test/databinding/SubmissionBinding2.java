/*
 * Binds a ConstraintLayout root with title and subtitle TextViews and a Lottie animation view to
 * SubmissionBaseBinding2. The public constructor gets a four-slot array from
 * ViewDataBinding.mapBindings, and the private one casts slots 1 to 3 for the parent and keeps
 * slot 0 as the root. With no variables, a binding pass only clears the dirty flag that
 * invalidateAll sets.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SubmissionBinding2 extends SubmissionBaseBinding2 {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids title, sub_title and submission_animation map to slots 1, 2 and 3, so mapBindings is
     * asked for four slots including the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.sub_title, 2);
        viewIdMap.put(R.id.submission_animation, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubmissionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private SubmissionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first TextView, titleText, gets slot 1 and subtitleText gets slot 2; both
        // are TextViews, so swapping them would compile and run unnoticed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with 1 and schedules the first rebind, which
        // executeBindings answers by clearing the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
