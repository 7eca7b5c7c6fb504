/*
 * Gives direct access to a highlighter row: a linear layout that contains a plain view and a text
 * view. It binds no variables and only saves view lookups.
 */
package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HighlighterBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout highlighterContainer;
  @NonNull
  public final View highlighterView;
  @NonNull
  public final TextView styleableTv;

  /**
   * The subclass passes the three views already cast, and they stay fixed afterwards.
   */
  protected HighlighterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout highlighterContainer, View highlighterView, TextView styleableTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlighterContainer = highlighterContainer;
    this.highlighterView = highlighterView;
    this.styleableTv = styleableTv;
  }
}
