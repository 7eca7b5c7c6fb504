package app.zaldazo;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.dornerio.tbapp.resource_module.R;

public class ViewFeedbackUtils {

  /**
   * Fades a view in
   *
   * @param view View to fade in
   * @return Animation that was used for fade in
   */
  public static Animation fadeIn(View view) {
    // Uses a default duration of 300 ms.
    return ViewFeedbackUtils.fadeInWithDuration(view, 300);
  }

  /**
   * Fades a view in at the specified duration
   *
   * @param view     View to fade in
   * @param duration Duration for which to fade in the view
   * @return Animation started
   */
  public static Animation fadeInWithDuration(View view, long duration) {
    Animation fadeIn = new AlphaAnimation(0, 1);
    fadeIn.setDuration(duration);
    fadeIn.setInterpolator(new DecelerateInterpolator());
    view.startAnimation(fadeIn);
    return fadeIn;
  }

  /**
   * Bounce In the target with a listener
   *
   * @param target          target view
   * @param listener        animation listener
   */
  public static void bounceIn(Context context, View target, Animation.AnimationListener listener) {
    final Animation animation = AnimationUtils.loadAnimation(context, R.anim.long_bounce);
    // This 300 ms replaces the duration set in the loaded animation resource.
    animation.setDuration(Double.valueOf(300).longValue());
    BounceInterpolator bounceInterpolator = new BounceInterpolator();
    animation.setInterpolator(bounceInterpolator);
    animation.setAnimationListener(listener);
    target.startAnimation(animation);
  }


  public static class BounceInterpolator implements Interpolator {
    double decay = 0.67;
    double frequency = 7;

    @Override
    public float getInterpolation(float x) {
      // f(x) = 1 − e^(−x/0.67)·cos(7x). Worked values: f(0) = 0, f(0.45) ≈ 1.51 (overshoot), and
      // f(1) ≈ 0.83.
      return (float) (-1 * (Math.pow(Math.E, -x / decay)) * (Math.cos(frequency * x)) + 1);
    }
  }
}
