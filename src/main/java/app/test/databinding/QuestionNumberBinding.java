/*
 * Binds a small layout with a FrameLayout root, a number TextView and an ImageView found by id. It
 * has no variables, so its binding pass only clears the dirty flag. The constructor maps three
 * slots, passes the image and text to the superclass, and calls invalidateAll so
 * hasPendingBindings reports true until the first pass.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class QuestionNumberBinding extends ImageLabelBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public QuestionNumberBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root at 0, the text at 1 and the image at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private QuestionNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 2 comes before slot 1 because the superclass takes the image first.
        super(bindingComponent, view, 0, (ImageView) views[2], (TextView) views[1]);
        this.rootLayout = (FrameLayout) views[0];
        // Clears the tag that mapBindings read on the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.question_number_tv, 1);
        VIEW_IDS.put(R.id.marked_for_review_iv2, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so it returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }
}
