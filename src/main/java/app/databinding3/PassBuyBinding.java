/*
 * Binds a layout holding a buy button, a ComposeView and a RecyclerView. mapBindings finds five
 * ID'd views, and the constructor casts them to a Button, ComposeView, plain View, RelativeLayout
 * and RecyclerView and passes them to ComposeRecyclerBinding. The root ConstraintLayout is kept in
 * this class. With no data variables, executeBindings only clears the dirty flags and setVariable
 * returns false for every id.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class PassBuyBinding extends ComposeRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so five IDs plus the root give the six slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include8, 1);
        sViewsWithIds.put(R.id.composeView, 2);
        sViewsWithIds.put(R.id.pass_rv, 3);
        sViewsWithIds.put(R.id.pass_buy_sticky_cl, 4);
        sViewsWithIds.put(R.id.buy_pass_btn, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public PassBuyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PassBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are checked at run time: if a view changes type in the layout, for example if
        // buy_pass_btn is no longer a Button, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ComposeView) bindings[2]
            , (View) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // invalidateAll sets the dirty flag to 0x1 and asks for a rebind, so hasPendingBindings is
        // true until the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
