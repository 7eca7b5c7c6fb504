/*
 * Concrete binding for a daily quiz subject layout with no variables. It maps an eight-slot view
 * array, passes six of the slots to the superclass, and keeps the root LinearLayout and a
 * FrameLayout privately. It registers the included top-shadow binding as its only child. Pending
 * checks, invalidation and execution each cover this binding's flag first and then the top shadow.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewOnlyBinding;

import com.dornerio.tbapp.ui.R;

public class DailyQuizSubjectBinding extends OverlayRelativeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0 includes the top-shadow layout into slot 4; slots 2, 3 and 5 to 7 come from the
        // id table.
        sIncludes.setIncludes(0, new String[]{"include_card_top_shadow"}, new int[]{4}, new int[]{R.layout.include_card_top_shadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.divider, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.bottom_shadow, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.daily_quiz_subject_containter, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.daily_quiz_subject_title, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.daily_quiz_subject_sub_title, 7);
    }

    private final LinearLayout mRootLayout;

    private final FrameLayout mContainer;
    private long mDirtyFlags = -1;

    public DailyQuizSubjectBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DailyQuizSubjectBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot order is not id order: bottom shadow, container, subtitle, title, divider, then the
        // nested binding, matching the superclass parameters by position.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[2]
                , (SingleViewOnlyBinding) bindings[4]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 1 has no id entry, so this FrameLayout comes from a tagged view; its tag is cleared
        // once it has been mapped.
        this.mContainer = (FrameLayout) bindings[1];
        this.mContainer.setTag(null);
        setContainedBinding(this.topShadow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.topShadow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: with the parent flag at 0 but topShadow still pending, this returns true.
        if(this.topShadow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so the binding stays pending until executeBindings sets the flag back
            // to 0.
            this.mDirtyFlags = 2;
        }
        this.topShadow.invalidateAll();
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
