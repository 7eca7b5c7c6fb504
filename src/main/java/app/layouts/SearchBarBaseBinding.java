/*
 * Keeps a search icon and a search text view as public final fields, assigned once by the
 * protected constructor from views a subclass has mapped.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
public final ImageView iconImage;
public final TextView searchText;
protected SearchBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.searchText = searchText;
  }
}
