/*
 * Builds the offline screen binding from an inflated view tree. mapBindings fills a five-slot
 * array, with the ConstraintLayout root at slot 0 and the image, title, subtitle and retry views
 * at slots 1 to 4. The private constructor hands four slots to the base, keeps the root privately,
 * clears its tag, and schedules the first rebind, which only resets the dirty flag.
 */
package app.ca.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ca_module.R;

public class NoInternetBindingImpl extends NoInternetBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_internet_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.retry_button, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public NoInternetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NoInternetBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The base order is image, retry, subtitle, title, so the slots read are 1, 4, 3, 2. Title
        // and subtitle are both TextView, so swapping slots 3 and 2 would compile and show each
        // text in the other's place.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
