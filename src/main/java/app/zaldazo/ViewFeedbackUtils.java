package app.zaldazo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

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


  /**
   * Gives a view press feedback: it shrinks and dims a little while touched and springs back on
   * release or cancel. The touch is not consumed, so clicks still reach the view.
   *
   * @param view View to give feedback to
   */
  public static void addTouchFeedback(View view) {
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
            v.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.7f).setDuration(100).start();
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).start();
            break;
        }
        return false;
      }
    });
  }

  /**
   * Pops a view in: it grows from nothing to its full size around its centre
   *
   * @param view     View to pop in
   * @param duration Duration of the pop
   * @return Animation started
   */
  public static Animation startPopAnimation(View view, long duration) {
    Animation pop = new ScaleAnimation(0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    pop.setDuration(duration);
    pop.setInterpolator(new DecelerateInterpolator());
    view.startAnimation(pop);
    return pop;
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
