/*
 * Binds a quiz details card. It holds a banner image, the quiz name, a divider, title and value
 * TextViews for question count, marks and total time, and an included layout_live_quiz_text layout
 * whose binding becomes infoSection. All of these go to DetailedCardBinding; this class keeps the
 * root. The included binding is contained, so invalidateAll, hasPendingBindings and
 * executeBindings each forward to it. The only work in a pass is clearing this class's flag and
 * running the child's pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class QuizDetailsBinding extends DetailedCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: root 0, the include at 1 and ids 2 to 11. This matches the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_live_quiz_text"}, new int[] {1}, new int[] {com.dornerio.tbapp.R.layout.layout_live_quiz_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.quiz_banner_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.quiz_name_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.divider, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.questions_title_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.marks_title_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.total_time_title_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.questions_count_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.marks_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.total_time_tv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.minutes_title_tv, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long dirtyFlags = -1L;
    public QuizDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuizDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a binding object, not a view, so it is cast to SingleTextAltBinding. Slot 4,
        // the divider, is typed only as View.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (SingleTextAltBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Makes infoSection a child, so its rebind requests go through this binding and it runs in
        // this binding's pass.
        setContainedBinding(infoSection);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this class's own flag. Invalidating infoSection next lets a full refresh
                // reach the included layout.
                dirtyFlags = 0x2L;
        }
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings runs it.
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child is bound in the same pass, after this binding's flag has been cleared.
        ViewDataBinding.executeBindingsOn(infoSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since no variable ids exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change here triggers a rebind.
        return false;
    }
}
