/*
 * Abstract binding base for a screen with a SearchView and a RecyclerView. It holds seven views
 * plus the binding of an included layout, typed as TitleTextBase. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each reference.
 * emptyState differs from the others because it is a ViewDataBinding of its own, so its views are
 * reached through its fields, such as emptyState.titleText.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PririRiaBase extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout topBackground;

  @NonNull
  public final TitleTextBase emptyState;

  @NonNull
  public final RecyclerView pririRiaList;

  @NonNull
  public final SearchView examSearch;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final View loadingState;

  @NonNull
  public final TextView stateTitle;

  protected PririRiaBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout topBackground, TitleTextBase emptyState,
      RecyclerView pririRiaList, SearchView examSearch, ImageView categoryIcon,
      View loadingState, TextView stateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topBackground = topBackground;
    this.emptyState = emptyState;
    this.pririRiaList = pririRiaList;
    this.examSearch = examSearch;
    this.categoryIcon = categoryIcon;
    this.loadingState = loadingState;
    this.stateTitle = stateTitle;
  }
}
