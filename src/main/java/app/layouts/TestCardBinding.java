/*
 * Binds a test card. mapBindings fills a 29-slot array from the inflated view tree, and the
 * private constructor casts 28 slots and passes them in the base class's parameter order; the
 * MaterialCardView root stays in a private field. After both tags are cleared, setRootTag links
 * the root to this binding and invalidateAll schedules the first rebind. No variables or observed
 * fields exist, so each rebind only resets mDirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.R;

/**
 * Binds the test card layout. It has 29 slots: the MaterialCardView root at 0, thirdConstraintLayout at 1,
 * and the id'd views at 2 to 28.
 */
public class TestCardBinding extends DashboardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 28 come from these ids. Slot 1 has no entry here, so it is not found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.quiz_divider_include, 2);
    sViewsWithIds.put(R.id.test_cl, 3);
    sViewsWithIds.put(R.id.test_type_cl, 4);
    sViewsWithIds.put(R.id.pro_tag, 5);
    sViewsWithIds.put(R.id.pro_test_tv, 6);
    sViewsWithIds.put(R.id.free_test_tv, 7);
    sViewsWithIds.put(R.id.live_tag_tv, 8);
    sViewsWithIds.put(R.id.customTagsLL, 9);
    sViewsWithIds.put(R.id.test_series_section_test_title_tv, 10);
    sViewsWithIds.put(R.id.quiz_icon_iv, 11);
    sViewsWithIds.put(R.id.quiz_attempted_tv, 12);
    sViewsWithIds.put(R.id.test_series_test_info_tv, 13);
    sViewsWithIds.put(R.id.test_series_test_cta_tv, 14);
    sViewsWithIds.put(R.id.attempted_pb, 15);
    sViewsWithIds.put(R.id.cutoff_view, 16);
    sViewsWithIds.put(R.id.start_test_btn, 17);
    sViewsWithIds.put(R.id.download_pdf_btn, 18);
    sViewsWithIds.put(R.id.syllabus_info_tooltip_ll, 19);
    sViewsWithIds.put(R.id.syllabus_info_tooltip_tv, 20);
    sViewsWithIds.put(R.id.language_info_tooltip_ll, 21);
    sViewsWithIds.put(R.id.language_info_tooltip_tv, 22);
    sViewsWithIds.put(R.id.grey_footer_cl, 23);
    sViewsWithIds.put(R.id.grey_view, 24);
    sViewsWithIds.put(R.id.syllabus_info_tv, 25);
    sViewsWithIds.put(R.id.language_info_tv, 26);
    sViewsWithIds.put(R.id.reattempt_tv, 27);
    sViewsWithIds.put(R.id.reattempt_iv, 28);
  }

  /**
   * Every bit is set at the start, so hasPendingBindings is true before any rebind.
   */
  private long mDirtyFlags = -1L;

  private final MaterialCardView cardView;

  public TestCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The size must be at least 29, one more than the largest mapped index, 28, so that every view
    // has a slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private TestCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. The first is
    // bindings[15], attempted_pb, cast to ProgressBar, and bindings[1] comes seventeenth. Each
    // cast must match the view's type in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[15]
        , (LinearLayout) bindings[9]
        , (View) bindings[16]
        , (MaterialButton) bindings[18]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[23]
        , (View) bindings[24]
        , (LinearLayout) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[26]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (View) bindings[2]
        , (ImageView) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[28]
        , (TextView) bindings[27]
        , (MaterialButton) bindings[17]
        , (LinearLayout) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[25]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[4]
        );
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    // thirdConstraintLayout is the index 1 view passed to the super call. Its tag is cleared as well as the
    // root's.
    this.thirdConstraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is updated here.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Lets the library schedule executeBindings after marking the binding dirty.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }
}
