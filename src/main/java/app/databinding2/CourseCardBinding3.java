/*
 * Binds a card layout: a MaterialCardView root, an inner ConstraintLayout, nine views found by ID
 * and one included divider layout whose own binding becomes a child. The parent class receives the
 * views and the child binding, and this class keeps only the two container views. Every pass is
 * forwarded to the child: invalidateAll marks both and schedules a rebind, executeBindings clears
 * its own bit and then runs the child's, and hasPendingBindings reports true if either side is
 * dirty. No variables or observed fields are handled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class CourseCardBinding3 extends MaterialCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Twelve slots; the divider_horizontal include sits inside the view in slot 1, and its
        // binding goes to slot 3.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, new String[] {"divider_horizontal"}, new int[] {3}, new int[] {R.layout.divider_horizontal});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.includeLiveTag, 2);
        viewsWithIds.put(R.id.course_logo_cv, 4);
        viewsWithIds.put(R.id.courseLogoIV, 5);
        viewsWithIds.put(R.id.courseLabelTv, 6);
        viewsWithIds.put(R.id.courseTitleTV, 7);
        viewsWithIds.put(R.id.featuresTV, 8);
        viewsWithIds.put(R.id.renleRelCountTv, 9);
        viewsWithIds.put(R.id.questions_count_tv, 10);
        viewsWithIds.put(R.id.notes_count_tv, 11);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView2;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public CourseCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private CourseCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (app.layouts.SingleViewBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the included divider binding as a child, with this binding as its parent.
        setContainedBinding(this.cardContent);
        this.cardView2 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView2.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(cardContent);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 << 1, one place above the single local field slot passed to super.
            dirtyFlags = 0x2;
        }
        // Invalidates the child too, so its own pending state, and therefore this binding's
        // hasPendingBindings, read true until the next pass.
        cardContent.invalidateAll();
        requestRebind();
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
