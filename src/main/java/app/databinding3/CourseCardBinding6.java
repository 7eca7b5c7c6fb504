/*
 * Binds a layout with a RelativeLayout root and seven looked-up views that the base class keeps.
 * With no variables, binding only tracks a dirty flag: the constructor calls invalidateAll, which
 * sets the flag and requests a rebind, and executeBindings just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CourseCardBinding6 extends InfoRowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array mapBindings fills; slot 0 is the root and needs no
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.passTitleTv, 1);
        sViewsWithIds.put(R.id.course_icon, 2);
        sViewsWithIds.put(R.id.course_heading, 3);
        sViewsWithIds.put(R.id.course_subheading, 4);
        sViewsWithIds.put(R.id.linear_layout_courses, 5);
        sViewsWithIds.put(R.id.linear_layout_courses_description, 6);
        sViewsWithIds.put(R.id.onClick_expand, 7);
    }
    private final android.widget.RelativeLayout root;
    private long dirtyFlags = -1;

    public CourseCardBinding6(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the ids at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class by slot, not in order: course_heading at slot 3 is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Records this binding on the root view after the root's tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
            // Clearing to 0 is all a rebind does here, and it stops hasPendingBindings from
            // reporting true.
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
