// Stand-in for AnyLayer 2.5.0 (com.github.goweii:AnyLayer, not served here): its zoom animations.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class AnimHelper {

    private AnimHelper() {
    }

    /** Grows the view from half size while it fades in. */
    public static Animator createZoomInAnim(View target) {
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
    }

    /** Shrinks the view to half size while it fades out. */
    public static Animator createZoomOutAnim(View target) {
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.5f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
    }
}
