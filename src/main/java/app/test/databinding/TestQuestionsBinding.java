/*
 * Concrete binding for a question screen inside a drawer. Static tables tell mapBindings where
 * each view and each of three included layouts goes among 18 slots. The constructor passes most
 * slots to WelnoNexBinding and keeps two locally. The overrides keep the three nested bindings in
 * step with this one, which has no variables of its own.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dornerio.tbapp.test.solutions.utils.TestCustomDurationViewPager;
import com.dornerio.tbapp.test.solutions.utils.TestQuestionsTabsRecyclerView;
import com.dornerio.tbapp.ui.R;

import app.layouts.EmptyStateBinding2;
import app.layouts.TextIconBaseBinding;

public class TestQuestionsBinding extends WelnoNexBinding  {

  private static final ViewDataBinding.IncludedLayouts includeBindings;
  static {
    // Each setIncludes call names the parent slot (1, 2 or 4), the included layout, and the slot
    // (8, 9 or 10) that receives its binding.
    includeBindings = new ViewDataBinding.IncludedLayouts(18);
    includeBindings.setIncludes(1, new String[] {"toolbar_test_question_reattempt"},
        new int[] {8}, new int[] {R.layout.toolbar_test_question_reattempt});
    includeBindings.setIncludes(2, new String[] {"include_no_question_available"},
        new int[] {9}, new int[] {R.layout.include_no_question_available});
    includeBindings.setIncludes(4, new String[] {"include_reattempt_bottom_nav"},
        new int[] {10}, new int[] {com.dornerio.tbapp.test.R.layout.include_reattempt_bottom_nav});
  }
  private static final SparseIntArray sparseIds;
  static {
    sparseIds = new SparseIntArray();
    // Views found by id fill slots 6, 7 and 11 to 17. Together with the tag-found slots 0 to 5 and
    // the include slots 8 to 10, every one of the 18 slots is used.
    sparseIds.put(com.dornerio.tbapp.test.R.id.calculator_include, 6);
    sparseIds.put(com.dornerio.tbapp.test.R.id.include9, 7);
    sparseIds.put(com.dornerio.tbapp.test.R.id.bottomView, 11);
    sparseIds.put(com.dornerio.tbapp.test.R.id.question_tabs_rv, 12);
    sparseIds.put(com.dornerio.tbapp.test.R.id.filter_item_cl, 13);
    sparseIds.put(com.dornerio.tbapp.test.R.id.filter_iv, 14);
    sparseIds.put(com.dornerio.tbapp.test.R.id.filter_tv, 15);
    sparseIds.put(com.dornerio.tbapp.test.R.id.test_question_vp, 16);
    sparseIds.put(com.dornerio.tbapp.test.R.id.course_practice_drawer_fragment, 17);
  }
  // Pending-change flags; all bits set until the first rebind
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout6;
  private final FrameLayout bottomFrame;

  public TestQuestionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includeBindings, sparseIds));
  }
  private TestQuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order. For example, slot 4 becomes rootLayout, slot 0
    // drawerLayout, slot 9 calculatorInclude, slot 8 noQuestionInclude and slot 10
    // bottomNavInclude. Changing either static table means updating these indexes.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[4]
        , (FrameLayout) bindings[11]
        , (LinearLayout) bindings[5]
        , (View) bindings[6]
        , (FragmentContainerView) bindings[17]
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[14]
        , (TextView) bindings[15]
        , (View) bindings[7]
        , (LinearLayout) bindings[2]
        , (EmptyStateBinding2) bindings[9]
        , (TestQuestionsTabsRecyclerView) bindings[12]
        , (ReattemptToggleBinding) bindings[10]
        , (TestCustomDurationViewPager) bindings[16]
        , (DrawerLayout) bindings[0]
        , (TextIconBaseBinding) bindings[8]
        );
    // The views found by tag rather than id, slots 0 to 5, get their tags cleared in this
    // constructor.
    this.rootLayout.setTag(null);
    this.tabsLayout.setTag(null);
    this.bottomLayout.setTag(null);
    setContainedBinding(this.calculatorInclude);
    // Slots 1 and 3 have no field in the base class and are held only in these private fields.
    this.rootLayout6 = (ConstraintLayout) bindings[1];
    this.rootLayout6.setTag(null);
    this.bottomFrame = (FrameLayout) bindings[3];
    this.bottomFrame.setTag(null);
    setContainedBinding(this.bottomNavInclude);
    this.drawerLayout.setTag(null);
    setContainedBinding(this.noQuestionInclude);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind once every field is set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the three children run, in this fixed order.
        mDirtyFlags = 0;
    }
    executeBindingsOn(noQuestionInclude);
    executeBindingsOn(calculatorInclude);
    executeBindingsOn(bottomNavInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked only after this binding's own flags; any one child with pending work makes the
    // answer true.
    if (noQuestionInclude.hasPendingBindings()) {
        return true;
    }
    if (calculatorInclude.hasPendingBindings()) {
        return true;
    }
    if (bottomNavInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One nonzero bit keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x8L;
    }
    noQuestionInclude.invalidateAll();
    calculatorInclude.invalidateAll();
    bottomNavInclude.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
