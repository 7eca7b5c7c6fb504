/*
 * Holds the nine views of a doubt's author row as final fields that a subclass fills through the
 * constructor; the first three arguments go unchanged to ViewDataBinding.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Header of a doubt card: the asker's image and name, badge, date label, tag and the add-to-my-doubts button.
 */
public abstract class DoubtUserBinding extends ViewDataBinding {
    public final ImageView addToDoubtButton;
    public final ImageView badge;
    public final TextView onLabel;
    public final LinearLayout tagContainer;
    public final TextView tagText;
    public final ImageView userImage;
    public final TextView userName;
    /**
     * markAsBestTv and moreOptionsIv come last in the constructor, after userName, so a subclass
     * must pass them in that order.
     */
    public final TextView markAsBestTv;
    public final ImageView moreOptionsIv;

    protected DoubtUserBinding(Object bindingComponent, View root, int localFieldCount, ImageView addToDoubtButton, ImageView badge, TextView onLabel, LinearLayout tagContainer, TextView tagText, ImageView userImage, TextView userName, TextView markAsBestTv, ImageView moreOptionsIv) {
        super(bindingComponent, root, localFieldCount);
        this.addToDoubtButton = addToDoubtButton;
        this.badge = badge;
        this.onLabel = onLabel;
        this.tagContainer = tagContainer;
        this.tagText = tagText;
        this.userImage = userImage;
        this.userName = userName;
        this.markAsBestTv = markAsBestTv;
        this.moreOptionsIv = moreOptionsIv;
    }
}
