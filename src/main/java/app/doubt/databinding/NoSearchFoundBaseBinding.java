/*
 * Keeps final references to an image view, a plain view and a nested binding for an included
 * layout, each set once by the protected constructor from values an extending binding supplies.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class NoSearchFoundBaseBinding extends ViewDataBinding {

 public final ImageView illustrationIv;

 public final View includeView;

 public final SearchTermBaseBinding searchTermInclude;

 protected NoSearchFoundBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView illustrationIv,
                                    View includeView, SearchTermBaseBinding searchTermInclude) {
  super(_bindingComponent, _root, _localFieldCount);

  this.illustrationIv = illustrationIv;
  this.includeView = includeView;
  this.searchTermInclude = searchTermInclude;
 }
}
