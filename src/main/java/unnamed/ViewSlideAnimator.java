/*
 * Swaps two views with a 300 ms horizontal slide using each view's animate() builder, then hides
 * the view that left once the animation ends. Nothing happens if either view is null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class ViewSlideAnimator {


    public static void slideViews(boolean reverseSlide, final View in, final View out) {

        if (in == null || out == null)
            return;

        // The reverse slide moves in left by its own width while out is placed that far to the
        // right, shown, and slid to x 0; for width 400, in goes to -400 and out moves from 400 to
        // 0.
        if (reverseSlide) {

            int width = in.getWidth();

            in.animate().x(-width).setDuration(300);
            out.setX(width);
            out.setVisibility(View.VISIBLE);
            out.animate().x(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // in is hidden when the out animation ends, not when its own animation ends.
                    in.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
        else {
            // The forward slide shows in and returns it to x 0, while out slides right by the
            // width of in.
            in.setVisibility(View.VISIBLE);
            in.animate().x(0).setDuration(300);

            // getWidth reports 0 before layout, in which case out does not move.
            int width = in.getWidth();

            out.animate().x(width).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    out.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }


    }
}
