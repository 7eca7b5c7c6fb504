/*
 * Binds a skill home screen with a toolbar, a content frame, a progress bar and four bottom tabs.
 * Each tab is made of a container, a divider, an icon and a label. mapBindings fills 34 slots, 33
 * by id and the root by its tag. The constructor hands the 33 id-mapped views to the
 * ToolbarLayoutBinding base and keeps the root itself. No variables are declared, so a rebind only
 * clears the dirty flag that hasPendingBindings reads and invalidateAll raises.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class SkillHomeBinding extends ToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each tab takes four consecutive slots in the order container, divider, icon, label: 3 to
        // 6, 7 to 10, 11 to 14 and 15 to 18. Slots 19 to 33 cover the toolbar, the search views,
        // the skill header and the dashboard progress bar.
        sViewsWithIds.put(R.id.flContent, 1);
        sViewsWithIds.put(R.id.bottom_tabs, 2);
        sViewsWithIds.put(R.id.button_skill_home, 3);
        sViewsWithIds.put(R.id.horizontal_div_skill_home_tab, 4);
        sViewsWithIds.put(R.id.skill_home_button_iv, 5);
        sViewsWithIds.put(R.id.main_button_skill_home, 6);
        sViewsWithIds.put(R.id.button_career_program, 7);
        sViewsWithIds.put(R.id.horizontal_div_career_program_tab, 8);
        sViewsWithIds.put(R.id.career_program_button_iv, 9);
        sViewsWithIds.put(R.id.main_button_career_program, 10);
        sViewsWithIds.put(R.id.button_mini_courses, 11);
        sViewsWithIds.put(R.id.horizontal_div_mini_courses_tab, 12);
        sViewsWithIds.put(R.id.mini_courses_button_iv, 13);
        sViewsWithIds.put(R.id.main_button_mini_courses, 14);
        sViewsWithIds.put(R.id.button_refer_earn, 15);
        sViewsWithIds.put(R.id.horizontal_div_refer_tab, 16);
        sViewsWithIds.put(R.id.refer_button_iv, 17);
        sViewsWithIds.put(R.id.main_button_refer, 18);
        sViewsWithIds.put(R.id.action_bar_shadow, 19);
        sViewsWithIds.put(R.id.shadow_view, 20);
        sViewsWithIds.put(R.id.toolbar_actionbar, 21);
        sViewsWithIds.put(R.id.toolbar_mcv, 22);
        sViewsWithIds.put(R.id.toolbar_cl, 23);
        sViewsWithIds.put(R.id.search_tv, 24);
        sViewsWithIds.put(R.id.search_progress, 25);
        sViewsWithIds.put(R.id.toolbar_texts, 26);
        sViewsWithIds.put(R.id.toolbar_title_tv, 27);
        sViewsWithIds.put(R.id.toolbar_sub_title, 28);
        sViewsWithIds.put(R.id.toolbarSkill, 29);
        sViewsWithIds.put(R.id.skillLogo, 30);
        sViewsWithIds.put(R.id.skillCourseTitle, 31);
        sViewsWithIds.put(R.id.skillSearchIcon, 32);
        sViewsWithIds.put(R.id.pb_dashboard, 33);
    }

    public SkillHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has exactly this many slots, so a slot added to the table needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A fresh binding reports true until its first pass, because the constructor's
            // invalidateAll sets 0x1.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    private SkillHomeBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Arguments follow the base's parameter order, which groups views by type and role rather
        // than by slot. Many share View, TextView, RelativeLayout or ImageView, so a wrong index
        // usually compiles and binds the wrong view without any error. Slot 0 is not passed here.
        super(component, root, 0, (View) bindings[19], (LinearLayout) bindings[2], (RelativeLayout) bindings[7], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[15], (RelativeLayout) bindings[3], (ImageView) bindings[9], (FrameLayout) bindings[1],
                (View) bindings[8], (View) bindings[12], (View) bindings[16], (View) bindings[4], (TextView) bindings[10],
                (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[6], (ImageView) bindings[13], (ProgressBar) bindings[33],
                (ImageView) bindings[17], (ProgressBar) bindings[25], (TextView) bindings[24], (View) bindings[20],
                (TextView) bindings[31], (ImageView) bindings[5], (AppCompatImageView) bindings[30], (AppCompatImageView) bindings[32],
                (Toolbar) bindings[21], (ConstraintLayout) bindings[23], (MaterialCardView) bindings[22], (ConstraintLayout) bindings[29],
                (TextView) bindings[28], (LinearLayout) bindings[26], (TextView) bindings[27]);

        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding.
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
