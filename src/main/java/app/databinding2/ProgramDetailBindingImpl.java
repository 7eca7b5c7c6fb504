/*
 * Binds a MaterialCardView root and twenty-two descendant views, each found by id, to the fields
 * of CourseDetailBinding3, and declares no variables and observes no fields. The public
 * constructor maps the views into a 23-slot array. The private one hands them to the parent in the
 * parent's alphabetical parameter order, keeps the root card, tags the root and marks the binding
 * dirty. Rebinding only clears the dirty mark, so no view content is set here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class ProgramDetailBindingImpl extends CourseDetailBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Array indexes follow this id order, not the order the parent constructor expects, so each
    // slot is cast and placed individually below.
    sViewsWithIds.put(R.id.topSectionCl, 1);
    sViewsWithIds.put(R.id.program_logo_cv, 2);
    sViewsWithIds.put(R.id.courseLogoIV, 3);
    sViewsWithIds.put(R.id.courseTitleTV, 4);
    sViewsWithIds.put(R.id.benefits1Iv, 5);
    sViewsWithIds.put(R.id.benefits1Tv, 6);
    sViewsWithIds.put(R.id.benefits2Iv, 7);
    sViewsWithIds.put(R.id.benefits2Tv, 8);
    sViewsWithIds.put(R.id.benefits3Iv, 9);
    sViewsWithIds.put(R.id.benefits3Tv, 10);
    sViewsWithIds.put(R.id.bottomSectionCl, 11);
    sViewsWithIds.put(R.id.gridLl, 12);
    sViewsWithIds.put(R.id.programLevelLl, 13);
    sViewsWithIds.put(R.id.programDurationTv, 14);
    sViewsWithIds.put(R.id.divider1, 15);
    sViewsWithIds.put(R.id.programDurationLl, 16);
    sViewsWithIds.put(R.id.salaryEstimateTv, 17);
    sViewsWithIds.put(R.id.divider2, 18);
    sViewsWithIds.put(R.id.salaryEstimateLl, 19);
    sViewsWithIds.put(R.id.programLevelIv, 20);
    sViewsWithIds.put(R.id.programLevelTv, 21);
    sViewsWithIds.put(R.id.exploreBtn, 22);
  }
  private final MaterialCardView rootCard;

  public ProgramDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 23 slots: the root at index 0 plus the 22 ids above at indexes 1 to 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ProgramDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // By parameter, benefit1Icon takes bindings[5] (benefits1Iv), bottomSection takes
    // bindings[11], courseLogo takes bindings[3], exploreButton takes bindings[22] (exploreBtn),
    // programLogoCard takes bindings[2] and topSection takes bindings[1] (topSectionCl). A wrong
    // index fails with ClassCastException only when the types differ. Otherwise it binds the wrong
    // view without error.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[18]
        , (com.google.android.material.button.MaterialButton) bindings[22]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Index 0 is the layout's root, cast to MaterialCardView, so a root of another type would fail
    // here at construction.
    this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll then sets the value to 1. Any nonzero
   * value makes hasPendingBindings true.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
