/*
 * Binds a header layout: a ConstraintLayout root holding a profile ImageView, an inner
 * ConstraintLayout, a second ImageView and a hint TextView. The constructor casts each slot to its
 * view type and passes them to DoubtCardBaseBinding in that class's parameter order, keeps its own
 * root, clears the root tag and invalidates. With nothing bound, a pass only zeroes dirtyFlags.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class SearchHeaderBinding extends DoubtCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots follow this put order: profile image 1, inner layout 2, second image 3, hint text
        // 4.
        viewsWithIds.put(R.id.profile_pic_iv, 1);
        viewsWithIds.put(R.id.constraintLayout, 2);
        viewsWithIds.put(R.id.imageView5, 3);
        viewsWithIds.put(R.id.search_hint_tv, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SearchHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 covers the root and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private SearchHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. The inner layout from slot 2 comes first, then slot
        // 3, then the profile image from slot 1, then the hint from slot 4. Reordering the casts
        // would hand the wrong view to a superclass field.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here. The id-mapped child views are left as they are.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single fixed bit marks the whole layout stale.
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
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so nothing is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
