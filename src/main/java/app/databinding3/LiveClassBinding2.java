/*
 * Binds the live class screen layout into the fields declared by HomeActivityBinding, with no
 * variables of its own. The public constructor asks ViewDataBinding.mapBindings to gather the
 * root's views and included layouts into a 67-slot array using INCLUDES and VIEW_IDS. The private
 * constructor casts each slot into the superclass constructor, registers the included bindings as
 * contained, and calls invalidateAll to schedule the first pass. After that, executeBindings,
 * hasPendingBindings and invalidateAll share the mDirtyFlags word under the instance lock and
 * forward each call to the same twelve child bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.customviews.MovableFloatingActionButton;

/**
 * Most of what this class fills is declared in HomeActivityBinding; it adds only the slot 5
 * coordinator and the slot 22 include binding as its own fields.
 */
public class LiveClassBinding2 extends HomeActivityBinding {

    /**
     * Tells mapBindings, for each parent slot, which included layouts sit inside it, which slots
     * their bindings fill and which layout resources they come from.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots, so mapBindings can find each of these views by id and store it at
     * that slot.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        // The size is 67, for slots 0 to 66. Includes hang off slots 1, 3, 4 and 5, and take slots
        // 11 to 22.
        INCLUDES = new IncludedLayouts(67);
        // The three arrays are parallel, matched by position: screenshot_saved_layout fills slot
        // 19, layout_phone_permission_check slot 20 and layout_check_automatic_systemtime slot 21.
        // The private constructor casts those slots to CardPairButtonBinding, ButtonRowBinding and
        // ButtonTextBinding.
        INCLUDES.setIncludes(1, new String[]{"screenshot_saved_layout", "layout_phone_permission_check",
                "layout_check_automatic_systemtime"}, new int[]{19, 20, 21},
                new int[]{R.layout.screenshot_saved_layout, R.layout.layout_phone_permission_check,
                R.layout.layout_check_automatic_systemtime});
        // Slot 11, inside the view at slot 3, becomes the SingleTextBinding3 argument.
        INCLUDES.setIncludes(3, new String[]{"layout_class_stream_broken_status_video_overlay"}
                , new int[]{11}, new int[]{R.layout.layout_class_stream_broken_status_video_overlay});
        // Seven includes inside the FrameLayout at slot 4 fill slots 12 to 18. The constructor
        // casts them in turn to ActionButtonBinding, ButtonTextLayoutBinding, TextBindingBase,
        // BottomSheetBinding, ButtonTextLayoutBinding2, IconTextButtonBinding and
        // TextButtonBinding.
        INCLUDES.setIncludes(4, new String[]{"layout_retry", "layout_class_start_status_video_overlay"
                        , "layout_enrollment_over", "layout_enroll_now_video_module", "layout_course_locked_overlay"
                        , "layout_next_activity_overlay", "layout_next_activity_overlay_10sec"}
                , new int[]{12, 13, 14, 15, 16, 17, 18}
                , new int[]{R.layout.layout_retry, R.layout.layout_class_start_status_video_overlay,
                R.layout.layout_enrollment_over, R.layout.layout_enroll_now_video_module,
                R.layout.layout_course_locked_overlay, R.layout.layout_next_activity_overlay,
                R.layout.layout_next_activity_overlay_10sec});
        // Slot 22 sits inside the CoordinatorLayout at slot 5 and becomes
        // includedSuggestedCourses, the one child binding this class stores itself.
        INCLUDES.setIncludes(5, new String[]{"masterclass_suggested_courses"}, new int[]{22},
                new int[]{R.layout.masterclass_suggested_courses});
        VIEW_IDS = new SparseIntArray();
        // Slots 6 to 10 hold views whose ids start with include_, but they are mapped by id and
        // passed on as plain View values, not as bindings.
        VIEW_IDS.put(R.id.include_stream_broken_ui, 6);
        VIEW_IDS.put(R.id.include_layout_connection_lost, 7);
        VIEW_IDS.put(R.id.include_layout_connection_back, 8);
        VIEW_IDS.put(R.id.include_reschedule_info, 9);
        VIEW_IDS.put(R.id.include_cancelled, 10);
        // Slots 23 to 66 are plain views. 66 is the highest slot, which is why the array size is
        // 67.
        VIEW_IDS.put(R.id.swipeRefresh, 23);
        // For example, R.id.video_container_fl maps to 24, so bindings[24] reaches the superclass
        // cast to FrameLayout.
        VIEW_IDS.put(R.id.video_container_fl, 24);
        VIEW_IDS.put(R.id.youTubePlayerView, 25);
        VIEW_IDS.put(R.id.tvUnstableInternet, 26);
        VIEW_IDS.put(R.id.tvCurrentUsersCount, 27);
        VIEW_IDS.put(R.id.video_thumb_iv, 28);
        VIEW_IDS.put(R.id.videoOverLay_pb, 29);
        VIEW_IDS.put(R.id.playerLoadingPb, 30);
        VIEW_IDS.put(R.id.root_questionLayout, 31);
        VIEW_IDS.put(R.id.leaderBoardFragmentHolder, 32);
        VIEW_IDS.put(R.id.poll_question_reminder_card, 33);
        VIEW_IDS.put(R.id.reminder_iv, 34);
        VIEW_IDS.put(R.id.reminder_title_tv, 35);
        VIEW_IDS.put(R.id.reminder_desc_tv, 36);
        VIEW_IDS.put(R.id.go_live_tv, 37);
        VIEW_IDS.put(R.id.drag_view_parentll, 38);
        VIEW_IDS.put(R.id.drag_view, 39);
        VIEW_IDS.put(R.id.side_panel_extender_iv, 40);
        VIEW_IDS.put(R.id.livechat_notes, 41);
        VIEW_IDS.put(R.id.chat_notes_tab_land, 42);
        VIEW_IDS.put(R.id.course_notes_chat_vp_land, 43);
        VIEW_IDS.put(R.id.takeScreenshotVpFab, 44);
        VIEW_IDS.put(R.id.goalPitcHolder, 45);
        VIEW_IDS.put(R.id.takeScreeshotFab, 46);
        VIEW_IDS.put(R.id.thumbnail_layout, 47);
        VIEW_IDS.put(R.id.thumbnail_overlay, 48);
        VIEW_IDS.put(R.id.lesson_info_layout, 49);
        VIEW_IDS.put(R.id.details_container, 50);
        VIEW_IDS.put(R.id.tabs_container, 51);
        VIEW_IDS.put(R.id.resources_view, 52);
        VIEW_IDS.put(R.id.caption_view, 53);
        VIEW_IDS.put(R.id.course_mode_layout, 54);
        VIEW_IDS.put(R.id.expanded_header, 55);
        VIEW_IDS.put(R.id.expand_button, 56);
        VIEW_IDS.put(R.id.collapse_button, 57);
        VIEW_IDS.put(R.id.content_view, 58);
        VIEW_IDS.put(R.id.bottom_view, 59);
        VIEW_IDS.put(R.id.bottom_actions_layout, 60);
        VIEW_IDS.put(R.id.video_status_layout, 61);
        VIEW_IDS.put(R.id.live_class_info_layout, 62);
        VIEW_IDS.put(R.id.primary_state_layout, 63);
        VIEW_IDS.put(R.id.secondary_state_layout, 64);
        VIEW_IDS.put(R.id.video_details_container, 65);
        VIEW_IDS.put(R.id.resource_name_text, 66);
    }

    /**
     * The CoordinatorLayout at slot 5; the only thing done with it here is clearing its tag in the
     * constructor.
     */
    private final CoordinatorLayout coordinatorLayout2;
    /**
     * Binding of the include at slot 22, kept here because no superclass field receives it.
     * executeBindings, hasPendingBindings and invalidateAll each handle it last.
     */
    private final CourseActionsBinding includedSuggestedCourses;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LiveClassBinding2(DataBindingComponent bindingComponent, View root) {
        // 67 is one more than the highest slot, 66, so the array is long enough for the private
        // constructor's reads up to bindings[66].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the lock before the children run, so a flag set while the
        // children are binding survives for the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass consists only of running each
        // child binding's pending work.
        ViewDataBinding.executeBindingsOn(bannerBinding);
        ViewDataBinding.executeBindingsOn(statusBinding);
        ViewDataBinding.executeBindingsOn(progressBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(bottomSheetBinding);
        ViewDataBinding.executeBindingsOn(filterBinding);
        ViewDataBinding.executeBindingsOn(searchBinding);
        ViewDataBinding.executeBindingsOn(cardBinding);
        ViewDataBinding.executeBindingsOn(menuBinding);
        ViewDataBinding.executeBindingsOn(bottomBarBinding);
        ViewDataBinding.executeBindingsOn(listBinding);
        ViewDataBinding.executeBindingsOn(includedSuggestedCourses);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first. The children follow in a fixed order, and the first one
        // with pending work ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        if (cardBinding.hasPendingBindings()) {
            return true;
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (includedSuggestedCourses.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all twelve children are clean.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty; 0x80000 is bit 19.
            mDirtyFlags = 0x80000L;
        }
        // The children are invalidated too, so a full rebind also reaches each included layout.
        bannerBinding.invalidateAll();
        statusBinding.invalidateAll();
        progressBinding.invalidateAll();
        headerBinding.invalidateAll();
        bottomSheetBinding.invalidateAll();
        filterBinding.invalidateAll();
        searchBinding.invalidateAll();
        cardBinding.invalidateAll();
        menuBinding.invalidateAll();
        bottomBarBinding.invalidateAll();
        listBinding.invalidateAll();
        includedSuggestedCourses.invalidateAll();
        // Schedules the pass that will call executeBindings.
        requestRebind();
    }

    private LiveClassBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is passed as the local field count. The arguments follow the superclass parameter
        // order, not slot order, and several of them are null. Each cast must match the view or
        // binding mapped to that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 19
                , (ConstraintLayout) bindings[2]
                , (TabLayout) bindings[42]
                , null
                , null
                , (ViewPager2) bindings[43]
                , null
                , null
                , null
                , (RelativeLayout) bindings[39]
                , (LinearLayout) bindings[38]
                , null
                , (TextView) bindings[37]
                , (View) bindings[45]
                , (View) bindings[10]
                , null
                , null
                , (BottomSheetBinding) bindings[15]
                , (TextBindingBase) bindings[14]
                , (View) bindings[8]
                , (View) bindings[7]
                , (ButtonTextLayoutBinding2) bindings[16]
                , null
                , (IconTextButtonBinding) bindings[17]
                , (TextButtonBinding) bindings[18]
                , (ButtonTextLayoutBinding) bindings[13]
                , (SingleTextBinding3) bindings[11]
                , (View) bindings[9]
                , (View) bindings[6]
                , null
                , null
                , null
                , (FrameLayout) bindings[32]
                , (MaterialCardView) bindings[41]
                , null
                , null
                , null
                , null
                , null
                , null
                , (ButtonRowBinding) bindings[20]
                , (ProgressBar) bindings[30]
                , (View) bindings[3]
                , (MaterialCardView) bindings[33]
                , (TextView) bindings[36]
                , (ImageView) bindings[34]
                , (TextView) bindings[35]
                , (ActionButtonBinding) bindings[12]
                , (FrameLayout) bindings[31]
                , (CardPairButtonBinding) bindings[19]
                , (AppCompatImageView) bindings[40]
                , null
                , (SwipeRefreshLayout) bindings[23]
                , (ButtonTextBinding) bindings[21]
                , (FloatingActionButton) bindings[44]
                , (MovableFloatingActionButton) bindings[46]
                , (TextView) bindings[27]
                , (RelativeLayout) bindings[26]
                , (FrameLayout) bindings[24]
                , (ConstraintLayout) bindings[0]
                , null
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[4]
                , (ProgressBar) bindings[29]
                , null
                , (ImageView) bindings[28]
                , null
                , (YouTubePlayerView) bindings[25]
                , (android.view.View) bindings[47]
                , (android.view.View) bindings[48]
                , (android.view.View) bindings[49]
                , (android.view.View) bindings[50]
                , (android.view.View) bindings[51]
                , (android.view.View) bindings[52]
                , (android.view.View) bindings[53]
                , (android.view.View) bindings[54]
                , (android.view.View) bindings[55]
                , (android.view.View) bindings[56]
                , (android.view.View) bindings[57]
                , (android.view.View) bindings[58]
                , (android.view.View) bindings[59]
                , (android.view.View) bindings[60]
                , (android.view.View) bindings[61]
                , (android.view.View) bindings[62]
                , (android.view.View) bindings[63]
                , (android.view.View) bindings[64]
                , (android.view.View) bindings[65]
                , (android.widget.TextView) bindings[66]
        );
        // Clears the tag on the root layout now that the view is held in a field.
        this.rootLayout.setTag(null);
        // Each included binding is registered as contained by this one, which links its rebind
        // requests to this binding. All twelve children handled by the other methods are
        // registered in this block.
        setContainedBinding(bottomSheetBinding);
        setContainedBinding(headerBinding);
        setContainedBinding(filterBinding);
        setContainedBinding(searchBinding);
        setContainedBinding(cardBinding);
        setContainedBinding(progressBinding);
        setContainedBinding(bannerBinding);
        // Slot 5 is read directly because the superclass takes no argument for it.
        this.coordinatorLayout2 = (CoordinatorLayout) bindings[5];
        this.coordinatorLayout2.setTag(null);
        // Must be assigned before invalidateAll below, which calls
        // includedSuggestedCourses.invalidateAll on this final field.
        this.includedSuggestedCourses = (CourseActionsBinding) bindings[22];
        setContainedBinding(includedSuggestedCourses);
        setContainedBinding(bottomBarBinding);
        this.spacer.setTag(null);
        setContainedBinding(statusBinding);
        setContainedBinding(menuBinding);
        setContainedBinding(listBinding);
        this.sideLayout.setTag(null);
        this.coordinatorContent.setTag(null);
        this.snackbarContainer.setTag(null);
        setRootTag(root);
        // Runs last, after every field and child binding is set, because it touches all twelve
        // children and requests the first bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
