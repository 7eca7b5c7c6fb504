/*
 * Holds final references to the header image, category name, search view, scroll view and groups
 * list, set once by a subclass constructor. The subclass passes them in the order of its id
 * indices, 1 to 5.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.onboarding.versionC.util.InterceptTouchSearchView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the more-categories sheet: header, search and the groups list.
 */
public abstract class GroupListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView categoryName;

  /**
   * Typed as the module's own search view, so callers get its methods without casting.
   */
  @NonNull
  public final InterceptTouchSearchView examCategorySearchSv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView moreGroupsList;

  /**
   * The five views must arrive in this order; GroupListBinding casts bindings[1] through
   * bindings[5] to match, and a swap would either throw a ClassCastException or put a view in the
   * wrong field.
   */
  protected GroupListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView categoryName, InterceptTouchSearchView examCategorySearchSv, NestedScrollView nestedScrollView, RecyclerView moreGroupsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.categoryName = categoryName;
    this.examCategorySearchSv = examCategorySearchSv;
    this.nestedScrollView = nestedScrollView;
    this.moreGroupsList = moreGroupsList;
  }
}
