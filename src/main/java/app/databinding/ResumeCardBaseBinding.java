/*
 * Holds public references to the views of a resume card, each set once by the constructor. It only
 * stores them and forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ResumeCardBaseBinding extends ViewDataBinding {

    public final View divider;

    /**
     * ResumeCardBinding fills this with the groupTitleTv view.
     */
    public final TextView titleText;

    public final LinearLayout linearLayout;

    /**
     * Filled with the resume_tv view by ResumeCardBinding.
     */
    public final TextView subTitle;

    public final CardView card;

    /**
     * Filled with the subTitleTv view by ResumeCardBinding.
     */
    public final TextView groupTitle;

    /**
     * Filled with the titleTv view by ResumeCardBinding.
     */
    public final TextView resumeText;

    public final ImageView viewIcon;

    public final ImageView viewIcon1;

    protected ResumeCardBaseBinding(Object bindingComponent, View root, int localFieldCount, View divider,
        TextView titleText, LinearLayout linearLayout, TextView subTitle, CardView card, TextView groupTitle,
        TextView resumeText, ImageView viewIcon, ImageView viewIcon1) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.subTitle = subTitle;
        this.card = card;
        this.groupTitle = groupTitle;
        this.resumeText = resumeText;
        this.viewIcon = viewIcon;
        this.viewIcon1 = viewIcon1;
    }

}
