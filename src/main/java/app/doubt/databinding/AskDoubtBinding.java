/*
 * Binds an ask-doubt layout through eleven slots found by mapBindings. Slot 0 is the root, slot 1
 * a ConstraintLayout holding an included divider layout in slot 2, and slots 3 to 10 the views
 * keyed by id below. The private constructor hands ten slots to the superclass in that class's
 * parameter order, then clears mapping tags, registers the included binding and marks everything
 * dirty. The layout declares no variables, so rebinds only reset the flag word and pass through to
 * the loadingIndicator binding.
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

public class AskDoubtBinding extends AskDoubtAnswerBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set, so this reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // The include is nested in slot 1, not in the root, so slot 1 must be a view group.
        includes = new IncludedLayouts(11);
        includes.setIncludes(1, new String[]{"divider_horizontal"}, new int[]{2}, new int[]{R.layout.divider_horizontal});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.close_iv, 3);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.ask_a_doubt_header_tv, 4);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.divider_top, 5);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.post_tv, 6);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.attach_file_iv, 7);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.camera_iv, 8);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.attach_image_tv, 9);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.answerRV, 10);
    }

    public AskDoubtBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.loadingIndicator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (this.loadingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L marks the whole layout dirty; it is the bit after the one local field given to
            // super.
            dirtyFlags = 2L;
        }
        this.loadingIndicator.invalidateAll();
        requestRebind();
    }

    private AskDoubtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's constructor order, which differs from slot order.
        // Reordering either side silently assigns views to the wrong fields or fails the casts.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (SingleViewBinding) bindings[2]
                , (View) bindings[5]
                , (Button) bindings[6]
        );
        // Drops the tag that mapBindings used to locate the container.
        this.containerLayout.setTag(null);
        setContainedBinding(this.loadingIndicator);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
