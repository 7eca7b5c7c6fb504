/*
 * Concrete binding for a practice row: it resolves twenty-one views and passes all but the root to
 * the parent's twenty fields, keeping the root ConstraintLayout in its own field. Views with ids
 * are placed through sViewsWithIds, but slot 1 is not in that table and must be found through a
 * binding tag. That is why practiceItemCl has its tag cleared along with the root. There are no
 * variables, so the rebind requested by invalidateAll only clears mDirtyFlags.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class PracticeItemBinding extends AbstractPracticeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These ids cover slots 2 to 20. Slot 0 is the root and slot 1 is the tagged practiceItemCl,
    // giving the 21-slot array requested in the public constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vertical_divider, 2);
    sViewsWithIds.put(R.id.number_oval_iv, 3);
    sViewsWithIds.put(R.id.attempted_tick_lav, 4);
    sViewsWithIds.put(R.id.timeline_iv, 5);
    sViewsWithIds.put(R.id.entity_count_tv, 6);
    sViewsWithIds.put(R.id.practice_item_cv, 7);
    sViewsWithIds.put(R.id.all_cl, 8);
    sViewsWithIds.put(R.id.practice_logo_cv, 9);
    sViewsWithIds.put(R.id.practice_logo_cl, 10);
    sViewsWithIds.put(R.id.practice_logo_iv, 11);
    sViewsWithIds.put(R.id.entity_type_tv, 12);
    sViewsWithIds.put(R.id.text_loader_lav, 13);
    sViewsWithIds.put(R.id.practice_name_tv, 14);
    sViewsWithIds.put(R.id.practice_attempted_questions_count_tv, 15);
    sViewsWithIds.put(R.id.horizontal_divider, 16);
    sViewsWithIds.put(R.id.accuracy_heading_tv, 17);
    sViewsWithIds.put(R.id.accuracy_count_tv, 18);
    sViewsWithIds.put(R.id.question_speed_heading_tv, 19);
    sViewsWithIds.put(R.id.question_speed_count_tv, 20);
  }

  /**
   * Kept separately because the parent constructor has no root parameter; bindings[0] is assigned
   * here after super returns.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PracticeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private PracticeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Arguments are taken out of array order to fit the parent's parameter list. For example,
    // bindings[18] (accuracy_count_tv) comes first and bindings[2] (vertical_divider) comes last.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[2]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tag that let mapBindings place practiceItemCl in slot 1; the root gets the same
    // treatment on the line above.
    this.practiceItemCl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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

  /**
   * Sets only bit 0x1 and asks for a rebind. With no variables, this bit only marks a pass as
   * pending.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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
