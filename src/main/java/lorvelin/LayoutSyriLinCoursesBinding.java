/*
 * Ties the inflated layout to four views (a ComposeView, a RecyclerView, a ConstraintLayout and a
 * TextView) for ListComposeBinding, and tracks one dirty bit. mapBindings places them in slots 1
 * to 4 in the order the ids are listed. The private constructor casts each slot to the type
 * ListComposeBinding expects, and invalidateAll then schedules the first rebind.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.ListComposeBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_landing_courses: the views of ListComposeBinding in its order, no variables.
 */
public class LayoutSyriLinCoursesBinding extends ListComposeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.compose_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutSyriLinCoursesBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root in slot 0 and the four ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutSyriLinCoursesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast, for example a view under title_text that is not
        // a TextView, fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (ComposeView) bindings[1],
                (RecyclerView) bindings[2],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass amounts to clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
