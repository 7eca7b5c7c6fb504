/*
 * Abstract data binding base for a layout built around an avatar of type NetworkCircularImageView,
 * with two icons and four text views beside it. Each view is fixed at construction, and screen
 * code reads it through the public fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class CircularAvatarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final NetworkCircularImageView avatarImage;

    @NonNull
    public final TextView textFour;

    /**
     * The avatar parameter sits between textThree and textFour. A caller passing views by position
     * must keep that slot for the avatar rather than grouping all the text views together.
     */
    protected CircularAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOne, ImageView iconTwo, TextView textOne, TextView textTwo
        , TextView textThree, NetworkCircularImageView avatarImage, TextView textFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.avatarImage = avatarImage;
        this.textFour = textFour;
    }
}
