/*
 * Holds eight views of a list section as public final fields: the root ConstraintLayout, a
 * RecyclerView, a Group, a ProgressBar, an icon and three text views. The protected constructor
 * stores each once from views a subclass has mapped and cast. Its argument order differs from the
 * field order, so a subclass must match the parameters, not the fields.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class YearListBaseBinding extends ViewDataBinding {
public final TextView loadMoreText;
public final Group viewMoreGroup;
public final ConstraintLayout rootLayout;
public final ImageView iconImage;
public final RecyclerView yearRecyclerView;
public final TextView titleText;
public final TextView statusText;
public final ProgressBar progressBar;
protected YearListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadMoreText, ConstraintLayout rootLayout, ProgressBar progressBar,
      TextView statusText, ImageView iconImage, Group viewMoreGroup,
      RecyclerView yearRecyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreText = loadMoreText;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.viewMoreGroup = viewMoreGroup;
    this.yearRecyclerView = yearRecyclerView;
    this.titleText = titleText;
  }
}
