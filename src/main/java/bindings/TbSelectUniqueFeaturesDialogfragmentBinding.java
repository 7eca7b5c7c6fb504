/*
 * Binds a dialog layout that holds a ConstraintLayout, an ImageView, a ViewPager2, a TextView, a
 * plain View and one included layout, and passes all six to the PagerBinding2 constructor.
 * mapBindings fills seven slots. Slot 3 holds the included divider binding, and the other ids fill
 * 1, 2, 4, 5 and 6 around it. The included binding is linked as a child, so invalidation, the
 * pending check and execution all reach it after this binding's own dirty flag is handled.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding2.PagerBinding2;
import app.layouts.SingleViewBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout tb_select_unique_features_dialogfragment: the views of PagerBinding2 in its order, no variables.
 */
public class TbSelectUniqueFeaturesDialogfragmentBinding extends PagerBinding2 {
    /**
     * Sized 7 to match the length of the binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the divider_horizontal include under the root, in slot 3, which is why no id in
        // sViewsWithIds uses 3.
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {3}, new int[] {R.layout.divider_horizontal});
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.bottom_divider, 6);
    }

    private long mDirtyFlags = -1L;

    public TbSelectUniqueFeaturesDialogfragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, five mapped views and the one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TbSelectUniqueFeaturesDialogfragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor casts by slot number, so slot 3 must stay the include, which is cast to
        // SingleViewBinding.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (SingleViewBinding) bindings[3],
                (ViewPager2) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Linked before invalidateAll, which forwards to this field.
        setContainedBinding(this.loadingState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts as this binding's, even when the local flag
        // is 0.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding after the local flag is cleared, so one rebind covers both.
        executeBindingsOn(loadingState);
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
