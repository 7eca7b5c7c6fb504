/*
 * Holds the views of the exam categories page as final, non-null fields. These are the top bar
 * with its back arrow, an image, the supergroup name and the search view, then the category list
 * and the target list, each paired with a shimmer layout. A subclass resolves the views and passes
 * them in this order to the protected constructor. That constructor hands the root and its field
 * count on to ViewDataBinding.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.onboarding.versionC.util.InterceptTouchSearchView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the exam categories page: top bar, search, category and target lists with their shimmers.
 */
public abstract class CategoryListBaseBinding extends ViewDataBinding {
  @NonNull
  public final View topBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView supergroupName;

  @NonNull
  public final InterceptTouchSearchView examCategorySearchSv;

  @NonNull
  public final RecyclerView targetCategoryList;

  @NonNull
  public final ShimmerFrameLayout categoryShimmer;

  @NonNull
  public final RecyclerView targetList;

  @NonNull
  public final ShimmerFrameLayout targetShimmer;

  /**
   * Arguments are assigned one to one in declared order; the two RecyclerView and two
   * ShimmerFrameLayout parameters share types, so a swapped pair still compiles and fills the
   * wrong fields.
   */
  protected CategoryListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar, ImageView backArrow, ImageView imageView3, TextView supergroupName, InterceptTouchSearchView examCategorySearchSv, RecyclerView targetCategoryList, ShimmerFrameLayout categoryShimmer, RecyclerView targetList, ShimmerFrameLayout targetShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.backArrow = backArrow;
    this.imageView3 = imageView3;
    this.supergroupName = supergroupName;
    this.examCategorySearchSv = examCategorySearchSv;
    this.targetCategoryList = targetCategoryList;
    this.categoryShimmer = categoryShimmer;
    this.targetList = targetList;
    this.targetShimmer = targetShimmer;
  }
}
