package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * Binding for the custom tags layout; the root is kept privately, since the base exposes only the
 * text view.
 */
public class CustomTagsBinding extends CustomTagsBaseBinding  {

    private static final ViewDataBinding.i_2 includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        // Root at slot 0 and the text view at slot 1, so the array size is 2.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.customTagsTv, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    public CustomTagsBinding(f_2 bindingComponent, View root) {
        // Size 2 must stay one more than the highest index.
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 2, includes, viewIdToIndex));
    }
    private CustomTagsBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after lookup.
        this.rootLayout.setTag(null);

        H(root);
        // Requests an initial rebind.
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
                // One flag bit, since there are no bound variables.
                dirtyFlags = 0x1L;
        }
        C();
    }

    @Override
    public boolean s() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void k() {
        // Marks the rebind done.
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
