/*
 * Binds the main screen layout, which has a bottom tab bar and several alternative toolbars, none
 * of them driven by variables. The constructor maps 79 slots from the root, passes 78 of them to
 * AppBarBinding in that class's parameter order, and keeps the root ConstraintLayout. One dirty
 * flag under the instance lock is the only rebind state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class MainTabsBinding extends AppBarBinding {

    private long mDirtyFlags;

    /**
     * Holds the root view from slot 0, kept here because AppBarBinding receives only slots 1 to
     * 78.
     */
    private final ConstraintLayout rootLayout;

    /**
     * No include layouts are bound as nested bindings, so every slot holds a plain view.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 is the content frame and slot 2 is the bottom tab bar that holds the tab groups
        // that follow.
        viewsWithIds.put(R.id.flContent, 1);
        viewsWithIds.put(R.id.bottom_tabs, 2);
        // Most tabs use four consecutive slots in the same order: container, horizontal divider,
        // icon and label. For home these are slots 3 to 6.
        viewsWithIds.put(R.id.button_home, 3);
        viewsWithIds.put(R.id.horizontal_div_home_tab, 4);
        viewsWithIds.put(R.id.home_button_iv, 5);
        viewsWithIds.put(R.id.main_button_home, 6);
        viewsWithIds.put(R.id.button_tests, 7);
        viewsWithIds.put(R.id.horizontal_div_test_tab, 8);
        viewsWithIds.put(R.id.test_button_iv, 9);
        viewsWithIds.put(R.id.main_button_tests, 10);
        // The select tab breaks that pattern with six slots, 11 to 16, adding a text container at
        // 14 and a second image at 16.
        viewsWithIds.put(R.id.select_courses_rl, 11);
        viewsWithIds.put(R.id.horizontal_div_select_tab, 12);
        viewsWithIds.put(R.id.select_button_iv, 13);
        viewsWithIds.put(R.id.select_tab_text_ll, 14);
        viewsWithIds.put(R.id.main_button_practise, 15);
        viewsWithIds.put(R.id.select_antenna_iv, 16);
        viewsWithIds.put(R.id.button_pass_pro, 17);
        viewsWithIds.put(R.id.horizontal_div_pass_pro_tab, 18);
        viewsWithIds.put(R.id.pass_pro_button_iv, 19);
        viewsWithIds.put(R.id.main_button_pass_pro, 20);
        viewsWithIds.put(R.id.button_study, 21);
        viewsWithIds.put(R.id.horizontal_div_study_tab, 22);
        viewsWithIds.put(R.id.study_button_iv, 23);
        viewsWithIds.put(R.id.main_button_study, 24);
        // The courses tab has only three slots, 25 to 27, because it has no horizontal divider.
        viewsWithIds.put(R.id.button_courses, 25);
        viewsWithIds.put(R.id.course_button_iv, 26);
        viewsWithIds.put(R.id.main_button_courses, 27);
        viewsWithIds.put(R.id.button_doubts, 28);
        viewsWithIds.put(R.id.horizontal_div_doubts_tab, 29);
        viewsWithIds.put(R.id.doubts_button_iv, 30);
        viewsWithIds.put(R.id.main_button_doubt, 31);
        viewsWithIds.put(R.id.button_skill, 32);
        viewsWithIds.put(R.id.horizontal_div_skills_tab, 33);
        viewsWithIds.put(R.id.skills_button_iv, 34);
        viewsWithIds.put(R.id.main_button_skills, 35);
        viewsWithIds.put(R.id.button_exam, 36);
        viewsWithIds.put(R.id.horizontal_div_exam_tab, 37);
        viewsWithIds.put(R.id.exam_button_iv, 38);
        viewsWithIds.put(R.id.main_button_exam, 39);
        viewsWithIds.put(R.id.button_pass, 40);
        viewsWithIds.put(R.id.horizontal_div_pass_tab, 41);
        viewsWithIds.put(R.id.pass_button_iv, 42);
        viewsWithIds.put(R.id.main_button_pass, 43);
        viewsWithIds.put(R.id.button_super, 44);
        viewsWithIds.put(R.id.horizontal_div_super, 45);
        viewsWithIds.put(R.id.super_button_iv, 46);
        viewsWithIds.put(R.id.main_button_super, 47);
        // The live class tab adds a tag text at 52 after its four slots, 48 to 51.
        viewsWithIds.put(R.id.button_live_class, 48);
        viewsWithIds.put(R.id.horizontal_div_live_class_tab, 49);
        viewsWithIds.put(R.id.live_class_button_iv, 50);
        viewsWithIds.put(R.id.live_class_button_text, 51);
        viewsWithIds.put(R.id.tag_tv_live_class, 52);
        // Slots 53 to 78 belong to the app bar: shadows, the default toolbar with its search and
        // title views, the other toolbar variants, and the dashboard progress bar at 78.
        viewsWithIds.put(R.id.action_bar_shadow, 53);
        viewsWithIds.put(R.id.shadow_view, 54);
        viewsWithIds.put(R.id.toolbar_actionbar, 55);
        viewsWithIds.put(R.id.toolbar_mcv, 56);
        viewsWithIds.put(R.id.toolbar_cl, 57);
        viewsWithIds.put(R.id.search_tv, 58);
        viewsWithIds.put(R.id.search_progress, 59);
        viewsWithIds.put(R.id.toolbar_texts, 60);
        viewsWithIds.put(R.id.toolbar_title_tv, 61);
        viewsWithIds.put(R.id.toolbar_sub_title, 62);
        // Each toolbar variant starts with its ConstraintLayout slot, followed by its own views:
        // 63 to 67, 68 to 71 and 72 to 77.
        viewsWithIds.put(R.id.toolBarSuper, 63);
        viewsWithIds.put(R.id.superLogo, 64);
        viewsWithIds.put(R.id.goalTitle, 65);
        viewsWithIds.put(R.id.searchIcon, 66);
        viewsWithIds.put(R.id.allPassesTv, 67);
        viewsWithIds.put(R.id.toolbarSkill, 68);
        viewsWithIds.put(R.id.skillLogo, 69);
        viewsWithIds.put(R.id.skillCourseTitle, 70);
        viewsWithIds.put(R.id.skillSearchIcon, 71);
        viewsWithIds.put(R.id.toolBarMasterclass, 72);
        viewsWithIds.put(R.id.top_title_with_tag_ll, 73);
        viewsWithIds.put(R.id.liveClassTitle, 74);
        viewsWithIds.put(R.id.mc_free_tv, 75);
        viewsWithIds.put(R.id.groupingTagTitle, 76);
        viewsWithIds.put(R.id.toolbarRightButton, 77);
        viewsWithIds.put(R.id.pb_dashboard, 78);
    }

    public MainTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 is one more than the highest mapped index (78), which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, includes, viewsWithIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in AppBarBinding's parameter order, not in index order, so adding or
        // moving a view means editing both the id map and this list. Each cast must match the view
        // class in the layout, and swapping two views of the same class here compiles but binds
        // them to the wrong fields.
        super(bindingComponent, root, 0, (View) bindings[53], (TextView) bindings[67], (LinearLayout) bindings[2], (RelativeLayout) bindings[25], (RelativeLayout) bindings[28], (RelativeLayout) bindings[36], (RelativeLayout) bindings[3], (RelativeLayout) bindings[48], (RelativeLayout) bindings[40], (RelativeLayout) bindings[17], (RelativeLayout) bindings[32], (RelativeLayout) bindings[21], (RelativeLayout) bindings[44], (RelativeLayout) bindings[7], (ImageView) bindings[26], (ImageView) bindings[30], (ImageView) bindings[38], (FrameLayout) bindings[1], (TextView) bindings[65], (TextView) bindings[76], (ImageView) bindings[5], (View) bindings[29], (View) bindings[37], (View) bindings[4], (View) bindings[49], (View) bindings[18], (View) bindings[41], (View) bindings[12], (View) bindings[33], (View) bindings[22], (View) bindings[45], (View) bindings[8], (ImageView) bindings[50], (TextView) bindings[51], (TextView) bindings[74], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[39], (TextView) bindings[6], (TextView) bindings[43], (TextView) bindings[20], (TextView) bindings[15], (TextView) bindings[35], (TextView) bindings[24], (TextView) bindings[47], (TextView) bindings[10], (TextView) bindings[75], (ImageView) bindings[42], (ImageView) bindings[19], (ProgressBar) bindings[78], (AppCompatImageView) bindings[66], (ProgressBar) bindings[59], (TextView) bindings[58], (ImageView) bindings[16], (ImageView) bindings[13], (RelativeLayout) bindings[11], (LinearLayout) bindings[14], (View) bindings[54], (TextView) bindings[70], (AppCompatImageView) bindings[69], (AppCompatImageView) bindings[71], (ImageView) bindings[34], (ImageView) bindings[23], (ImageView) bindings[46], (AppCompatImageView) bindings[64], (TextView) bindings[52], (ImageView) bindings[9], (ConstraintLayout) bindings[72], (ConstraintLayout) bindings[63], (Toolbar) bindings[55], (ConstraintLayout) bindings[57], (MaterialCardView) bindings[56], (MaterialButton) bindings[77], (ConstraintLayout) bindings[68], (TextView) bindings[62], (LinearLayout) bindings[60], (TextView) bindings[61], (LinearLayout) bindings[73]);
        // Starts with every flag bit set; invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings returns true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false because this binding has no variables, so callers cannot pass data
        // through it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
