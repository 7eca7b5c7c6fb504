/*
 * Abstract binding for a test series layout that exposes twelve views: two ConstraintLayouts, a
 * MaterialCardView, two images, three text views, two plain divider views, a LinearLayout and a
 * Button. The constructor takes tsCard first, ahead of the order in which the fields are declared,
 * and then assigns each argument to the field of the same name after ViewDataBinding's setup. The
 * root layout is a public field here, so a subclass needs no private field of its own for it.
 * Because several parameters share a type, a swapped argument compiles silently and wires the
 * wrong view.
 */
package app.lorvelin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TestSeriesBaseBinding extends ViewDataBinding {

    public final ImageView crossImage;

    public final View divider;

    public final View secondDivider;
    public final ConstraintLayout contentLayout;

    public final TextView includedInCoachingText;

    public final Button joinCoachingButton;
    public final ConstraintLayout rootLayout;

    public final LinearLayout sectionStatsLayout;
    public final MaterialCardView tsCard;

    public final TextView totalTestCountText;

    public final ImageView tsLogoImage;

    public final TextView tsNameText;

    protected TestSeriesBaseBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView tsCard, ImageView crossImage, View divider, View secondDivider, ConstraintLayout contentLayout, TextView includedInCoachingText, Button joinCoachingButton, ConstraintLayout rootLayout, LinearLayout sectionStatsLayout, TextView totalTestCountText, ImageView tsLogoImage, TextView tsNameText) {
        super(bindingComponent, view, localFieldCount);
        this.tsCard = tsCard;
        this.crossImage = crossImage;
        this.divider = divider;
        this.secondDivider = secondDivider;
        this.contentLayout = contentLayout;
        this.includedInCoachingText = includedInCoachingText;
        this.joinCoachingButton = joinCoachingButton;
        this.rootLayout = rootLayout;
        this.sectionStatsLayout = sectionStatsLayout;
        this.totalTestCountText = totalTestCountText;
        this.tsLogoImage = tsLogoImage;
        this.tsNameText = tsNameText;
    }
}
