/*
 * Wires the inflated view tree of one screen into the fields inherited from HomeActivityBinding,
 * and tracks with a single dirty flag whether a rebind is due. Two static tables tell
 * ViewDataBinding.mapBindings where each included layout and each id-bearing view lands in the
 * slot array. The private constructor then casts those slots into the superclass constructor,
 * registers the child bindings and tags the root. invalidateAll, hasPendingBindings and
 * executeBindings touch mDirtyFlags only under the instance lock, and setVariable and
 * onFieldChange return false for every input.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.R;

/**
 * Binding for the live video screen. It maps 78 view slots into the fields declared by
 * HomeActivityBinding and pushes every lifecycle call down to its 19 included child bindings.
 */
public class LiveVideoBinding extends HomeActivityBinding {

    /**
     * Keyed by parent slot. For each parent it lists the layouts included directly under that
     * view, the slot each include's binding takes, and the layout resource used to bind it.
     * mapBindings reads it while walking the tree to build the child bindings in place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views found by id rather than by a binding tag; mapBindings looks
     * up each id it meets and stores the view at the mapped slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 78 is the total slot count. It must equal the size passed to mapBindings and be greater
        // than the highest index used below, which is 77.
        sIncludes = new ViewDataBinding.IncludedLayouts(78);
        // Slot 0, which the constructor casts to CoordinatorLayout, hosts six includes whose
        // bindings land in slots 23 to 28. The three arrays are parallel: names[i], slots[i] and
        // layouts[i] describe the same include, so they must keep equal length and the same order.
        sIncludes.setIncludes(0, new String[]{"course_live_chat_notes_bottomsheet_dialog_fragment", "include_course_video_next_activity_bottomsheet_fragment", "masterclass_suggested_courses", "screenshot_saved_layout", "layout_phone_permission_check", "layout_check_automatic_systemtime"}, new int[]{23, 24, 25, 26, 27, 28}, new int[]{R.layout.course_live_chat_notes_bottomsheet_dialog_fragment, R.layout.include_course_video_next_activity_bottomsheet_fragment, R.layout.masterclass_suggested_courses, R.layout.screenshot_saved_layout, R.layout.layout_phone_permission_check, R.layout.layout_check_automatic_systemtime});
        // Slot 1 hosts two includes bound into slots 19 and 20; slot 20 becomes the
        // SingleViewBinding passed as the sixth superclass argument.
        sIncludes.setIncludes(1, new String[]{"include_video_screen_action", "divider_horizontal"}, new int[]{19, 20}, new int[]{R.layout.include_video_screen_action, R.layout.divider_horizontal});
        // Slot 2, a FrameLayout, hosts the nine overlay includes in slots 10 to 18. If a name
        // moves without its slot and layout entries, a layout is bound into a field of another
        // type, and construction fails at the cast.
        sIncludes.setIncludes(2, new String[]{"layout_retry", "layout_class_start_status_video_overlay", "layout_masterclass_start_status_video_overlay", "layout_class_stream_broken_status_video_overlay", "layout_enrollment_over", "layout_enroll_now_video_module", "layout_course_locked_overlay", "layout_next_activity_overlay", "layout_next_activity_overlay_10sec"}, new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18}, new int[]{R.layout.layout_retry, R.layout.layout_class_start_status_video_overlay, R.layout.layout_masterclass_start_status_video_overlay, R.layout.layout_class_stream_broken_status_video_overlay, R.layout.layout_enrollment_over, R.layout.layout_enroll_now_video_module, R.layout.layout_course_locked_overlay, R.layout.layout_next_activity_overlay, R.layout.layout_next_activity_overlay_10sec});
        // Slot 3 hosts two includes whose bindings in slots 21 and 22 are cast to
        // NextActivityScheduleBinding and ReminderPanelBinding.
        sIncludes.setIncludes(3, new String[]{"include_next_activity_schedule", "include_live_chat_notes"}, new int[]{21, 22}, new int[]{R.layout.include_next_activity_schedule, R.layout.include_live_chat_notes});
        sViewsWithIds = new SparseIntArray();
        // Id slots run 4 to 9, then resume at 29 after the include slots 10 to 28. Each slot holds
        // one object, so no value here may repeat an include slot or another id's slot.
        sViewsWithIds.put(R.id.include_stream_broken_ui, 4);
        sViewsWithIds.put(R.id.include_layout_connection_lost, 5);
        sViewsWithIds.put(R.id.include_reschedule_info, 6);
        sViewsWithIds.put(R.id.include_cancelled, 7);
        sViewsWithIds.put(R.id.include_layout_connection_back, 8);
        sViewsWithIds.put(R.id.next_activity_button, 9);
        sViewsWithIds.put(R.id.swipeRefresh, 29);
        sViewsWithIds.put(R.id.video_container_fl, 30);
        sViewsWithIds.put(R.id.player_view, 31);
        sViewsWithIds.put(R.id.youTubePlayerView, 32);
        sViewsWithIds.put(R.id.tvUnstableInternet, 33);
        sViewsWithIds.put(R.id.tvCurrentUsersCount, 34);
        sViewsWithIds.put(R.id.video_thumb_iv, 35);
        sViewsWithIds.put(R.id.videoOverLay_pb, 36);
        sViewsWithIds.put(R.id.playerLoadingPb, 37);
        sViewsWithIds.put(R.id.stripRoot, 38);
        sViewsWithIds.put(R.id.mClassDalnoZoRoot, 39);
        sViewsWithIds.put(R.id.root_questionLayout, 40);
        sViewsWithIds.put(R.id.video_title_tv, 41);
        sViewsWithIds.put(R.id.download_state_view1, 42);
        sViewsWithIds.put(R.id.duration_tv, 43);
        sViewsWithIds.put(R.id.video_overview_rv, 44);
        sViewsWithIds.put(R.id.downloadPdfChip, 45);
        sViewsWithIds.put(R.id.compose_view_container, 46);
        sViewsWithIds.put(R.id.next_activity_mb_in_video_page, 47);
        sViewsWithIds.put(R.id.mc_video_remind_fl, 48);
        sViewsWithIds.put(R.id.mc_video_remind_btn, 49);
        sViewsWithIds.put(R.id.leaderBoardFragmentHolder, 50);
        sViewsWithIds.put(R.id.takeScreeshotFab, 51);
        sViewsWithIds.put(R.id.poll_question_reminder_card, 52);
        sViewsWithIds.put(R.id.reminder_iv, 53);
        sViewsWithIds.put(R.id.reminder_title_tv, 54);
        sViewsWithIds.put(R.id.reminder_desc_tv, 55);
        sViewsWithIds.put(R.id.go_live_tv, 56);
        sViewsWithIds.put(R.id.goalPitcHolder, 57);
        sViewsWithIds.put(R.id.thumbnail_layout, 58);
        sViewsWithIds.put(R.id.thumbnail_overlay, 59);
        sViewsWithIds.put(R.id.lesson_info_layout, 60);
        sViewsWithIds.put(R.id.details_container, 61);
        sViewsWithIds.put(R.id.tabs_container, 62);
        sViewsWithIds.put(R.id.resources_view, 63);
        sViewsWithIds.put(R.id.caption_view, 64);
        sViewsWithIds.put(R.id.course_mode_layout, 65);
        sViewsWithIds.put(R.id.expanded_header, 66);
        sViewsWithIds.put(R.id.expand_button, 67);
        sViewsWithIds.put(R.id.collapse_button, 68);
        sViewsWithIds.put(R.id.content_view, 69);
        sViewsWithIds.put(R.id.bottom_view, 70);
        sViewsWithIds.put(R.id.bottom_actions_layout, 71);
        sViewsWithIds.put(R.id.video_status_layout, 72);
        sViewsWithIds.put(R.id.live_class_info_layout, 73);
        sViewsWithIds.put(R.id.primary_state_layout, 74);
        sViewsWithIds.put(R.id.secondary_state_layout, 75);
        sViewsWithIds.put(R.id.video_details_container, 76);
        sViewsWithIds.put(R.id.resource_name_text, 77);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs. The code here only tests whether the value is zero or nonzero.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated tree once and returns an Object[78]
     * indexed by the slots declared above.
     */
    public LiveVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the arguments must match HomeActivityBinding's constructor exactly. Each cast
     * must match the view or binding type that sits at that slot, or construction throws
     * ClassCastException. A null argument means the field has no view in this layout, so code
     * using those fields must check for null.
     */
    private LiveVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 19 as localFieldCount, then one argument per superclass field, each a slot cast
        // to its type or null, in field order rather than slot order. Example: bindings[2] is cast
        // to FrameLayout and is also the parent whose includes filled slots 10 to 18. Those
        // include bindings arrive as separate arguments, such as (ActionButtonBinding)
        // bindings[10].
        super(bindingComponent, root, 19
                , (ConstraintLayout) bindings[1]
                , null
                , (android.widget.FrameLayout) bindings[46]
                , (TabbedPagerBinding2) bindings[23]
                , null
                , (SingleViewBinding) bindings[20]
                , (com.google.android.material.chip.Chip) bindings[45]
                , (android.widget.LinearLayout) bindings[42]
                , null
                , null
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[56]
                , (android.view.View) bindings[57]
                , (android.view.View) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (MaskedCardBinding) bindings[24]
                , (BottomSheetBinding) bindings[15]
                , (TextBindingBase) bindings[14]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[5]
                , (ButtonTextLayoutBinding2) bindings[16]
                , (ActionBarBaseBinding) bindings[12]
                , (IconTextButtonBinding) bindings[17]
                , (TextButtonBinding) bindings[18]
                , (ButtonTextLayoutBinding) bindings[11]
                , (SingleTextBinding3) bindings[13]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[4]
                , (LinearItemsBinding) bindings[19]
                , (ReminderPanelBinding) bindings[22]
                , (NextActivityScheduleBinding) bindings[21]
                , (android.widget.FrameLayout) bindings[50]
                , null
                , (androidx.fragment.app.FragmentContainerView) bindings[39]
                , (CourseActionsBinding) bindings[25]
                , (com.google.android.material.button.MaterialButton) bindings[49]
                , (android.widget.FrameLayout) bindings[48]
                , (android.view.View) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[47]
                , (ButtonRowBinding) bindings[27]
                , (android.widget.ProgressBar) bindings[37]
                , (android.view.View) bindings[31]
                , (com.google.android.material.card.MaterialCardView) bindings[52]
                , (android.widget.TextView) bindings[55]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (ActionButtonBinding) bindings[10]
                , (android.widget.FrameLayout) bindings[40]
                , (CardPairButtonBinding) bindings[26]
                , null
                , (android.widget.FrameLayout) bindings[38]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[29]
                , (ButtonTextBinding) bindings[28]
                , null
                , (com.dornerio.tbapp.customviews.MovableFloatingActionButton) bindings[51]
                , (android.widget.TextView) bindings[34]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.FrameLayout) bindings[30]
                , null
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , null
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[44]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.TextView) bindings[41]
                , (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[32]
                , (android.view.View) bindings[58]
                , (android.view.View) bindings[59]
                , (android.view.View) bindings[60]
                , (android.view.View) bindings[61]
                , (android.view.View) bindings[62]
                , (android.view.View) bindings[63]
                , (android.view.View) bindings[64]
                , (android.view.View) bindings[65]
                , (android.view.View) bindings[66]
                , (android.view.View) bindings[67]
                , (android.view.View) bindings[68]
                , (android.view.View) bindings[69]
                , (android.view.View) bindings[70]
                , (android.view.View) bindings[71]
                , (android.view.View) bindings[72]
                , (android.view.View) bindings[73]
                , (android.view.View) bindings[74]
                , (android.view.View) bindings[75]
                , (android.view.View) bindings[76]
                , (android.widget.TextView) bindings[77]
        );
        // Slots 0 to 3 are not in sViewsWithIds, so mapBindings finds those views by their binding
        // tags. The tags are cleared once the views are mapped, which leaves each view's tag free
        // for other use.
        this.rootLayout.setTag(null);
        // Registering each include's binding as contained in this one routes that child's rebind
        // requests up to this binding. All 19 child fields are registered, the same 19 that the
        // three methods below walk.
        setContainedBinding(toolbarLayout);
        setContainedBinding(loadingLayout);
        this.contentLayout.setTag(null);
        setContainedBinding(emptyStateBinding);
        setContainedBinding(bottomSheetBinding);
        setContainedBinding(headerBinding);
        setContainedBinding(filterBinding);
        setContainedBinding(sortBinding);
        setContainedBinding(searchBinding);
        setContainedBinding(cardBinding);
        setContainedBinding(progressBinding);
        setContainedBinding(bannerBinding);
        setContainedBinding(videoBinding);
        setContainedBinding(tabBinding);
        setContainedBinding(noticeBinding);
        setContainedBinding(navigationBinding);
        setContainedBinding(bottomBarBinding);
        setContainedBinding(statusBinding);
        setContainedBinding(menuBinding);
        setContainedBinding(listBinding);
        this.coordinatorLayout.setTag(null);
        this.snackbarContainer.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last because invalidateAll dereferences every child field, which must already be
        // set, and then schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before the children run. A flag set by invalidateAll
        // during the child pass therefore survives and causes another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each child field is dereferenced without a null check, so every included layout must be
        // present in the inflated tree or this throws NullPointerException. executeBindingsOn runs
        // each child's pending work in place, in the same child order used by hasPendingBindings
        // and invalidateAll.
        ViewDataBinding.executeBindingsOn(statusBinding);
        ViewDataBinding.executeBindingsOn(progressBinding);
        ViewDataBinding.executeBindingsOn(sortBinding);
        ViewDataBinding.executeBindingsOn(bannerBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(bottomSheetBinding);
        ViewDataBinding.executeBindingsOn(filterBinding);
        ViewDataBinding.executeBindingsOn(searchBinding);
        ViewDataBinding.executeBindingsOn(cardBinding);
        ViewDataBinding.executeBindingsOn(videoBinding);
        ViewDataBinding.executeBindingsOn(loadingLayout);
        ViewDataBinding.executeBindingsOn(noticeBinding);
        ViewDataBinding.executeBindingsOn(tabBinding);
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(emptyStateBinding);
        ViewDataBinding.executeBindingsOn(navigationBinding);
        ViewDataBinding.executeBindingsOn(menuBinding);
        ViewDataBinding.executeBindingsOn(bottomBarBinding);
        ViewDataBinding.executeBindingsOn(listBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The method reads its own flag under the lock, then queries the children outside it,
            // and the first child reporting pending work ends the scan. Example: right after
            // construction, mDirtyFlags is 0x80000, so this returns true without querying any
            // child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (sortBinding.hasPendingBindings()) {
            return true;
        }
        if (bannerBinding.hasPendingBindings()) {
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
        if (videoBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (noticeBinding.hasPendingBindings()) {
            return true;
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (navigationBinding.hasPendingBindings()) {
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
        // Reached only when this binding's flag is zero and none of the 19 children has anything
        // pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty. 0x80000 is a single bit, 1 << 19, or
            // 524288.
            mDirtyFlags = 0x80000L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them all
        // dirty when executeBindings calls executeBindingsOn on each.
        statusBinding.invalidateAll();
        progressBinding.invalidateAll();
        sortBinding.invalidateAll();
        bannerBinding.invalidateAll();
        headerBinding.invalidateAll();
        bottomSheetBinding.invalidateAll();
        filterBinding.invalidateAll();
        searchBinding.invalidateAll();
        cardBinding.invalidateAll();
        videoBinding.invalidateAll();
        loadingLayout.invalidateAll();
        noticeBinding.invalidateAll();
        tabBinding.invalidateAll();
        toolbarLayout.invalidateAll();
        emptyStateBinding.invalidateAll();
        navigationBinding.invalidateAll();
        menuBinding.invalidateAll();
        bottomBarBinding.invalidateAll();
        listBinding.invalidateAll();
        // Schedules executeBindings instead of running it now; when this binding is itself
        // contained in another, the request goes to that parent.
        requestRebind();
    }

    /**
     * Returns false for every id and ignores the value, so setting a variable on this binding
     * never changes its views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every field, so no observable change marks this binding dirty or schedules
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
