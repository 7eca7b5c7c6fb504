/*
 * Base binding for a search layout: a parent ConstraintLayout, a search icon, an EditText, a
 * separator view, a spacer, a suggestions heading and a suggestions RecyclerView. Each of the
 * seven fields is final and set once by the protected constructor, from references a subclass
 * supplies in parameter order.
 */
package payment.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {
  public final ConstraintLayout parentLayout;

  public final ImageView searchIcon;

  public final View searchSeparator;

  public final RecyclerView searchSuggestionsRecycler;

  public final EditText searchView;

  public final Space spaceForPx;

  public final TextView suggestionsHeading;

  /**
   * Nothing is validated: whatever the subclass passes, including null, is what callers later see
   * in the public fields.
   */
  protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentLayout, ImageView searchIcon, View searchSeparator,
      RecyclerView searchSuggestionsRecycler, EditText searchView, Space spaceForPx,
      TextView suggestionsHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.searchIcon = searchIcon;
    this.searchSeparator = searchSeparator;
    this.searchSuggestionsRecycler = searchSuggestionsRecycler;
    this.searchView = searchView;
    this.spaceForPx = spaceForPx;
    this.suggestionsHeading = suggestionsHeading;
  }
}
