package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base of layout/onboarding_search_fragment: the exam search page with its two back
 * buttons, the search view, the loading view and the results list.
 */
public abstract class CouponBaseBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View navigateBackButton;

  @NonNull
  public final SearchView onboardingSearchSv;

  @NonNull
  public final RecyclerView resultsRecycler;

  protected CouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, View loadingView, View navigateBackButton, SearchView onboardingSearchSv,
      RecyclerView resultsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.navigateBackButton = navigateBackButton;
    this.onboardingSearchSv = onboardingSearchSv;
    this.resultsRecycler = resultsRecycler;
  }
}
