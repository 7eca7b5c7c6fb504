/*
 * Concrete binding that maps an inflated root into three slots and passes the image from slot 2
 * and the text from slot 1 to ImageTextBaseBinding. It finds the text by the same id as the
 * similar-doubt dialog but finds the image by a different id. The root layout from slot 0 is kept
 * privately with its tag cleared. No variables or observables are bound, so each pass only resets
 * the dirty flag after the first one that construction schedules.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class SimilarDoubtTextBinding extends ImageTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_similar, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
    }

    public SimilarDoubtTextBinding(DataBindingComponent bindingComponent, View root) {
        // The casts only restate the fields' declared types, and the null include table means
        // nothing is inflated as a nested binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ((ViewDataBinding.IncludedLayouts)sIncludes), ((SparseIntArray)sViewsWithIds)));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private SimilarDoubtTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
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
