// Stand-in for ParticleSmasher 1.0.1's effect class (com.ifadai:particlesmasher, not served here;
// the app's code calls it by this obfuscated name): the view fades out over the duration, then
// the listener is told.
package h.e.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.fadai.particlesmasher.ParticleSmasher;

public class a {

    /** Told when an effect has run to its end. */
    public interface c_2 {
        void a();
    }

    private final ParticleSmasher smasher;
    private final View view;
    private long duration = 800;
    private c_2 listener;
    private ValueAnimator animator;
    private boolean cancelled;

    public a(ParticleSmasher smasher, View view) {
        this.smasher = smasher;
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /** Duration in milliseconds. */
    public a a(long duration) {
        this.duration = duration;
        return this;
    }

    /** Style of the real particles; the fade is the same for every style. */
    public a a(int style) {
        return this;
    }

    /** Horizontal spread of the real particles; not used by the fade. */
    public a a(float horizontalMultiple) {
        return this;
    }

    /** Vertical spread of the real particles; not used by the fade. */
    public a b(float verticalMultiple) {
        return this;
    }

    public a a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the effect. */
    public void d() {
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                smasher.remove(a.this);
                if (listener != null) {
                    listener.a();
                }
            }
        });
        animator.start();
    }

    /** Stops the effect without telling the listener. */
    public void cancel() {
        cancelled = true;
        if (animator != null) {
            animator.cancel();
        }
    }
}
