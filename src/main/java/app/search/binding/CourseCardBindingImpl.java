/*
 * Builds the concrete course card binding over a 25-slot view array. The root, an inner
 * ConstraintLayout, an included divider layout and 22 ID'd views are each mapped to a slot. The
 * constructor passes them to the parent in its parameter order. The included divider is a child
 * binding with its own state. invalidateAll, hasPendingBindings and executeBindings each forward
 * to it, so the card and the divider rebind together. The card itself binds no variables.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseCardBindingImpl extends CourseCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size matches the binding array. setIncludes says the view in slot 1
        // holds one included divider_horizontal layout, and its binding lands in slot 2, built
        // from the given layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"divider_horizontal"},
            new int[] {2},
            new int[] {com.dornerio.tbapp.ui.R.layout.divider_horizontal});
        // Slots 0 to 2 are taken by the root, the inner layout and the include, so the ID'd views
        // start at 3. The 25 given to mapBindings equals the largest slot, 24, plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.course_logo_cv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.courseLogoIV, 4);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.courseTitleTV, 5);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.featuresTV, 6);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.teacherNameTv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.percent_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.progressPb, 9);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.video_cta_tv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.dot1, 11);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.language_info_tv, 12);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.horizontal_div, 13);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.suggested_activities_cl, 14);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.moduleRoot, 15);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.cl_actions, 16);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.linear_reminder, 17);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.progressBarForEnrollCourse, 18);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.iv_enroll_icon, 19);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.tv_enroll_txt, 20);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.view2, 21);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.linear_all_class, 22);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.view3, 23);
        sViewsWithIds.put(com.dornerio.tbapp.search.R.id.composeView, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * A value of -1 sets every bit so the binding starts dirty. The constructor's invalidateAll
     * then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public CourseCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 16 feeds clActions and slot 2 feeds the included divider binding. Reordering either
        // side silently swaps views or fails a cast. The 1 is the local field count.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.compose.ui.platform.ComposeView) bindings[24]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[13]
                , (app.layouts.SingleViewBinding) bindings[2]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[23]
                );
        // Registers the divider binding as a child of this one, so it is bound as part of this
        // binding's lifecycle.
        setContainedBinding(this.dividerHorizontal);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner layout is kept only so its mapping tag can be cleared; it has no public field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh of the card also refresh the
        // divider.
        dividerHorizontal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the divider counts as pending here, so callers that wait on
        // hasPendingBindings also wait for the child.
        if (dividerHorizontal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before the child runs. A rebind requested during
        // the child pass sets them again and is not lost.
        executeBindingsOn(dividerHorizontal);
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
