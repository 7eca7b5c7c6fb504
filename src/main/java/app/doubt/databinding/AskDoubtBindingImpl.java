/*
 * Binds the ask-doubt layout into the AskDoubtBindingBase fields. mapBindings fills eleven slots:
 * the root at 0, a ConstraintLayout at 1 that holds the included divider at slot 2, and slots 3 to
 * 10 keyed by view id. The private constructor casts the slots into the base class's parameter
 * order, then clears mapping tags, registers the divider as a contained binding and invalidates.
 * The layout has no variables or observable fields, so executeBindings only resets the flag word
 * and runs the divider's pending bindings.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class AskDoubtBindingImpl extends AskDoubtBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Eleven slots cover the root, the container, the include and the eight ids below.
        includes = new IncludedLayouts(11);
        includes.setIncludes(1, new String[]{"divider_horizontal"}, new int[]{2}, new int[]{R.layout.divider_horizontal});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.post_tv, 3);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.close_iv, 4);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.attach_file_iv, 5);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.camera_iv, 6);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.ask_a_doubt_header_tv, 7);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.attach_image_tv, 8);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.comment_rv, 9);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.divider_bottom, 10);
    }

    public AskDoubtBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Brings the divider up to date in this pass rather than on its own schedule.
        ViewDataBinding.executeBindingsOn(this.dividerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the bit above the single local field passed to super, and it alone means
            // everything is dirty.
            dirtyFlags = 2L;
        }
        this.dividerBinding.invalidateAll();
        requestRebind();
    }

    private AskDoubtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot numbers. For example, slot 7, the header
        // text, is passed second, and slot 3, the post button, is passed last.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[9]
                , (View) bindings[10]
                , (SingleViewBinding) bindings[2]
                , (Button) bindings[3]
        );
        this.containerLayout.setTag(null);
        // dividerBinding is only set once super returns, so this line cannot move above the super
        // call.
        setContainedBinding(this.dividerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
