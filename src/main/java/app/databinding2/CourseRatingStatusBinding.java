/*
 * Wires a layout whose root contains two included layouts, a rating tag and a selling status tag,
 * to their child bindings, and exposes its own title and banner views. It binds no variables; each
 * pass clears its own flag and runs both children, and pending checks and invalidation reach down
 * to both children the same way.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.CaptionTextBinding;
import app.layouts.TextOnlyBinding;
import com.dornerio.tbapp.ui.R;

public class CourseRatingStatusBinding extends ImageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Five slots in all: the includes sit inside the view at index 0 and fill indices 1 and 2,
        // while viewIds place the banner image at 3 and the title at 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"layout_course_rating_tag", "layout_course_selling_status_tag"}, new int[]{1, 2}, new int[]{R.layout.layout_course_rating_tag, R.layout.layout_course_selling_status_tag});
        viewIds = new SparseIntArray();
        viewIds.put(com.dornerio.tbapp.select.R.id.top_banner_iv, 3);
        viewIds.put(com.dornerio.tbapp.select.R.id.title_tv, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public CourseRatingStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view of this layout is bound directly, so the pass only resets the flag and then
            // hands off to the two children.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(messageBinding);
        ViewDataBinding.executeBindingsOn(captionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either child still has work, even when this binding's own flag is 0.
        if (messageBinding.hasPendingBindings()) {
            return true;
        }
        if (captionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        messageBinding.invalidateAll();
        captionBinding.invalidateAll();
        requestRebind();
    }

    private CourseRatingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count and the included bindings from indices 1 and 2;
        // setContainedBinding then registers each as a child so its rebind requests go through
        // this binding. invalidateAll runs last because it calls into both children, which must
        // already be assigned.
        super(bindingComponent, root, 2
                , (TextOnlyBinding) bindings[1]
                , (CaptionTextBinding) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
        );
        setContainedBinding(messageBinding);
        setContainedBinding(captionBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
