package app.quiz.support;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Fades pages by their distance from centre; pages more than one page width away are hidden.
 */
public class FadePageTransformer implements ViewPager2.PageTransformer {


    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1)
            page.setAlpha(0); // [-Infinity,-1): This page is way off-screen to the left.
        else if (position <= 1) { // [-1,1]
            // Alpha is 1 at the centre and reaches its floor of 0.2 at half a page away. For
            // example, position 0.25 gives b 0.75, progress 0.5 and alpha 0.6.
            float b = Math.max(0.5f, 1 - Math.abs(position));
            float progress = (b - 0.5f) / 0.5f;

            float opacityRange = 0.8f;
            float minOpacity = 0.2f;

            float fraction = (progress * opacityRange) + minOpacity;

            page.setAlpha(fraction);
        } else { // (1,+Infinity]
            page.setAlpha(0); // This page is way off-screen to the right.
        }
    }
}
