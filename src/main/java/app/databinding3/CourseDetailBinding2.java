/*
 * Binds a 22-slot course detail screen whose root, a CoordinatorLayout in slot 0, goes to the base
 * with the other 21 slots. Five slots hold bindings of included layouts instead of views, and the
 * constructor links each one as a contained binding. invalidateAll, executeBindings and
 * hasPendingBindings visit these five in one fixed order: postMireLin, getTestDetailsQuery,
 * courseCard, getAsmInstructionsQuery, postQuestionResponse. A pass clears this binding's flag and
 * then runs each child's pending bindings. The screen counts as pending while its own flag or any
 * child is dirty.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class CourseDetailBinding2 extends CommonFeedbackOptionBinding {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public CourseDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 22 covers slots 0 to 21; gotoCourseBTN at slot 21 is the highest index in the
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CourseDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 sizes the local field observer array. CommonFeedbackOptionBinding's
        // parameter list sets the argument order, so slot 12 goes first and the root, slot 0, goes
        // thirteenth.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[12]
                , (app.databinding3.CourseCardBinding) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (app.databinding3.ButtonInfoBinding) bindings[10]
                , (android.view.View) bindings[5]
                , (app.databinding3.ResultSummaryBinding) bindings[8]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.viewpager2.widget.ViewPager2) bindings[18]
                , (android.widget.Button) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[4]
                , (app.layouts.SingleViewOnlyBinding) bindings[11]
                , (app.layouts.SingleViewOnlyBinding) bindings[7]
                , (com.dornerio.tbapp.base.AspectRatioImageView) bindings[16]
                , (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[15]
        );
        this.setContainedBinding(courseCard);
        // Four bound views have their plain tags dropped. Each of the five binding-typed arguments
        // is linked as a contained binding; these are the same five that the lifecycle methods
        // below visit.
        this.getLangFilteredSectionsQuery.setTag(null);
        this.setContainedBinding(getAsmInstructionsQuery);
        this.setContainedBinding(getTestDetailsQuery);
        this.fetchAsmTestQuestions.setTag(null);
        this.fetchViewPagerDetails.setTag(null);
        this.getDuration.setTag(null);
        this.setContainedBinding(postQuestionResponse);
        this.setContainedBinding(postMireLin);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // These includes sit under slot 2. The four layouts fill slots 7 to 10 in the order
        // listed, so include_card_top_shadow goes to 7 and include_pass_buy_layout goes to 10. The
        // three arrays are read in parallel and must stay aligned.
        sIncludes.setIncludes(2
                , new String[]{"include_card_top_shadow", "include_course_pass_strip", "include_batch_full_strip", "include_pass_buy_layout"}
                , new int[]{7, 8, 9, 10}
                , new int[]{R.layout.include_card_top_shadow, com.dornerio.tbapp.R.layout.include_course_pass_strip, com.dornerio.tbapp.R.layout.include_batch_full_strip, com.dornerio.tbapp.R.layout.include_pass_buy_layout});
        // A second include_card_top_shadow sits under slot 3 and fills slot 11, so slots 7 and 11
        // are separate bindings of one layout. Both take their layout id from the imported
        // com.dornerio.tbapp.ui.R, while the other three includes use com.dornerio.tbapp.R.
        sIncludes.setIncludes(3
                , new String[]{"include_card_top_shadow"}
                , new int[]{11}
                , new int[]{R.layout.include_card_top_shadow});
        // The id table covers slots 4 to 6 and 12 to 21; slots 1, 2 and 3 appear in neither table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.toolbar_texts, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.coupon_course_include, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.loadingItems, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.appbar, 12);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.toolbar_actionbar, 13);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.toolbar_navigation_iv, 14);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.youTubePlayerView, 15);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.video_thumbnail_iv, 16);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tabs, 17);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.courseViewPager, 18);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.course_user_enroll_purchased_iv, 19);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.course_user_enroll_purchased_tv, 20);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.gotoCourseBTN, 21);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Each call runs that child's pending work and does nothing for a child with no pending
        // bindings.
        ViewDataBinding.executeBindingsOn(postMireLin);
        ViewDataBinding.executeBindingsOn(getTestDetailsQuery);
        ViewDataBinding.executeBindingsOn(courseCard);
        ViewDataBinding.executeBindingsOn(getAsmInstructionsQuery);
        ViewDataBinding.executeBindingsOn(postQuestionResponse);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (postMireLin.hasPendingBindings()) {
            return true;
        }
        if (getTestDetailsQuery.hasPendingBindings()) {
            return true;
        }
        if (courseCard.hasPendingBindings()) {
            return true;
        }
        if (getAsmInstructionsQuery.hasPendingBindings()) {
            return true;
        }
        if (postQuestionResponse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is 1 << 5, the bit just above the five local fields counted in the
                // constructor.
                mDirtyFlags = 0x20L;
        }

        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty too.
        postMireLin.invalidateAll();
        getTestDetailsQuery.invalidateAll();
        courseCard.invalidateAll();
        getAsmInstructionsQuery.invalidateAll();
        postQuestionResponse.invalidateAll();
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
