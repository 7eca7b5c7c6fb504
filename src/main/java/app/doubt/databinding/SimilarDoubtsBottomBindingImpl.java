/*
 * Binds the bottom panel of similar doubts, whose root is a CoordinatorLayout holding fifteen
 * views found by id. mapBindings fills sixteen slots, and the constructor casts them into the base
 * fields in the base's parameter order. The root is kept here as a private field because the base
 * has no coordinator field. There are no variables, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test mDirtyFlags.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class SimilarDoubtsBottomBindingImpl extends BaseSimilarDoubtsBottomBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 15 and slot 0 is kept for the root, which is why the public constructor
    // asks for 16.
    sViewsWithIds.put(R.id.similarDoubtsBottom, 1);
    sViewsWithIds.put(R.id.toolbar_actionbar, 2);
    sViewsWithIds.put(R.id.back_layout, 3);
    sViewsWithIds.put(R.id.back_btn, 4);
    sViewsWithIds.put(R.id.title_tv, 5);
    sViewsWithIds.put(R.id.close_similar_doubts, 6);
    sViewsWithIds.put(R.id.similar_doubt_container, 7);
    sViewsWithIds.put(R.id.exit_doubt_flow, 8);
    sViewsWithIds.put(R.id.exit_flow_tv, 9);
    // Slot 10 becomes headingText in the constructor below, and slot 15 becomes
    // downvoteDoubtsButton.
    sViewsWithIds.put(R.id.textView3, 10);
    sViewsWithIds.put(R.id.goToAnswer, 11);
    sViewsWithIds.put(R.id.doubt_helpful, 12);
    sViewsWithIds.put(R.id.answer_helpful_Tv, 13);
    sViewsWithIds.put(R.id.upvote_doubts, 14);
    sViewsWithIds.put(R.id.downpvote_doubts, 15);
  }

  @NonNull
  private final CoordinatorLayout rootCoordinator;

  private long mDirtyFlags = -1L;

  public SimilarDoubtsBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks pending work, and executeBindings resets it to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private SimilarDoubtsBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Worked mapping: slot 13 is answerHelpfulText, 4 backButton, 3 backLayout, 1
    // similarDoubtsBottomLayout, 2 toolbar and 14 upvoteDoubtsButton. A wrong index here casts the
    // wrong view and can fail at runtime with ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[13],(ImageView) bindings[4],(ConstraintLayout) bindings[3],(ImageView) bindings[6],(ConstraintLayout) bindings[12],(ImageView) bindings[15],(ConstraintLayout) bindings[8],(TextView) bindings[9],(ImageView) bindings[11],(FrameLayout) bindings[7],(ConstraintLayout) bindings[1],(TextView) bindings[10],(TextView) bindings[5],(Toolbar) bindings[2],(ImageView) bindings[14]);

    // Slot 0 is the root coordinator itself.
    this.rootCoordinator = (CoordinatorLayout) bindings[0];
    this.rootCoordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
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
