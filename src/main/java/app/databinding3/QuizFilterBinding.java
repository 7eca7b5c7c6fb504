/*
 * Binds a filter row under a ConstraintLayout root, made of two text views and an image view that
 * are handed to TextImageTextBinding. It declares no variables and observes nothing. After the
 * constructor tags the root and calls invalidateAll, the single binding pass just clears the dirty
 * flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class QuizFilterBinding extends TextImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_quizzes_tv, 1);
        sViewsWithIds.put(R.id.filter_tv, 2);
        sViewsWithIds.put(R.id.filter_iv, 3);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public QuizFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuizFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: all_quizzes_tv (slot 1), then
        // filter_iv (slot 3), then filter_tv (slot 2).
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);
        // invalidateAll at the end sets this to 0x1.
        mDirtyFlags = -1L;
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero flag means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
