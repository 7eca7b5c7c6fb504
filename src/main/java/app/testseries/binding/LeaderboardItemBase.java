/*
 * Abstract binding base for a leaderboard row that keeps nine views: a divider, a
 * NetworkCircularImageView, a LinearLayout, the root ConstraintLayout and five TextViews. The
 * constructor sends the data-binding arguments to ViewDataBinding, then stores each view. Its
 * parameter order differs from the field order: leaderName comes before leaderIndex, and
 * scholarshipValue before scholarshipTitle. A subclass must follow the parameter list, or two text
 * fields would be swapped with no compile error.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class LeaderboardItemBase extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final NetworkCircularImageView leaderBoardImage;

  @NonNull
  public final TextView leaderIndex;

  @NonNull
  public final TextView leaderName;

  @NonNull
  public final LinearLayout leaderLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView marksScored;

  @NonNull
  public final TextView scholarshipTitle;

  @NonNull
  public final TextView scholarshipValue;

  protected LeaderboardItemBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, NetworkCircularImageView leaderBoardImage, TextView leaderName,
      TextView leaderIndex, LinearLayout leaderLayout, ConstraintLayout rootLayout,
      TextView marksScored, TextView scholarshipValue, TextView scholarshipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leaderBoardImage = leaderBoardImage;
    this.leaderName = leaderName;
    this.leaderIndex = leaderIndex;
    this.leaderLayout = leaderLayout;
    this.rootLayout = rootLayout;
    this.marksScored = marksScored;
    this.scholarshipValue = scholarshipValue;
    this.scholarshipTitle = scholarshipTitle;
  }
}
