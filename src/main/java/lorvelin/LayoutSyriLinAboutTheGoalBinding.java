/*
 * Ties the inflated layout to nine views plus the binding of an included divider layout, and keeps
 * that child binding in step with this one. mapBindings builds ten slots using the include table,
 * and the private constructor casts them into DownloadWebViewBinding. setContainedBinding then
 * attaches the child. invalidateAll, hasPendingBindings and executeBindings each act on this
 * object's flag first and then pass on to the child binding.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.lorvelin.DownloadWebViewBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_landing_about_the_goal: the views of DownloadWebViewBinding in its order, no variables.
 */
public class LayoutSyriLinAboutTheGoalBinding extends DownloadWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root (slot 0) holds one include of divider_horizontal, whose binding goes in slot 4;
        // the mapped ids fill slots 1 to 3 and 5 to 9 around it.
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {4}, new int[] {R.layout.divider_horizontal});
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.button_layout, 2);
        sViewsWithIds.put(R.id.cross_iv, 3);
        sViewsWithIds.put(R.id.download_button_layout, 5);
        sViewsWithIds.put(R.id.download_iv, 6);
        sViewsWithIds.put(R.id.download_tv, 7);
        sViewsWithIds.put(R.id.goal_title_tv, 8);
        sViewsWithIds.put(R.id.web_view, 9);
    }

    private long mDirtyFlags = -1L;

    public LayoutSyriLinAboutTheGoalBinding(DataBindingComponent bindingComponent, View root) {
        // 10 matches the IncludedLayouts size: the root, eight ids and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutSyriLinAboutTheGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.ImageView) bindings[3],
                (app.layouts.SingleViewBinding) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.webkit.WebView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Registers the divider binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.dividerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes both rebind on the next pass.
        dividerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child may be pending even when this flag is clear, so it is checked second.
        if (dividerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own, which have nothing to set.
        executeBindingsOn(dividerInclude);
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
