/*
 * Gives typed access to a recommended-practice layout: a back arrow, question text, a list, a
 * show-more label and its layout, and a bottom view. The protected constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores the six views.
 */
package study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecommendedPracticeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView recommendedPracticeList;

  @NonNull
  public final TextView showMoreTextView;

  @NonNull
  public final ConstraintLayout showMoreLayout;

  /**
   * RecommendedPracticeBinding fills this field from the view whose id is view.
   */
  @NonNull
  public final View bottomView;

  protected AbstractRecommendedPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, TextView questionText,
      RecyclerView recommendedPracticeList, TextView showMoreTextView,
      ConstraintLayout showMoreLayout, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.questionText = questionText;
    this.recommendedPracticeList = recommendedPracticeList;
    this.showMoreTextView = showMoreTextView;
    this.showMoreLayout = showMoreLayout;
    this.bottomView = bottomView;
  }
}
