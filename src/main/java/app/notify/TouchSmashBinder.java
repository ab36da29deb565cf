/*
 * Installs a SmashTouchListener on bindView that consumes every touch event. While a finger is
 * down, it stops the parent from intercepting touches. In modes 2 and 3, it posts a delayed
 * long-click callback and calls the ParticleSmasher on smashView. It stops that work and hides
 * hiddenView once the finger moves past a 30-pixel slop, lifts, or the system cancels the touch.
 * With any other mode, the listener only claims the touch stream and never posts the long press.
 */
package app.notify;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.fadai.particlesmasher.ParticleSmasher;

import h.e.a.a;

public class TouchSmashBinder {

    /**
     * longClickListener runs on the looper of the given handler after longClickTime milliseconds.
     * It runs only if the finger stays down and within the slop in mode 2 or 3.
     */
    public static void bindTouch(
            final Handler handler,
            final View bindView,
            final View smashView,
            final View hiddenView,
            final long longClickTime,
            final ParticleSmasher particleSmasher,
            final int mode,
            final View.OnLongClickListener longClickListener) {
        bindView.setOnTouchListener(new SmashTouchListener(
                bindView,
                handler,
                mode,
                particleSmasher,
                smashView,
                hiddenView,
                longClickTime,
                longClickListener
        ));
    }

    static class SmashTouchListener implements View.OnTouchListener {
        private int downX;
        private int downY;
        private int touchSlop;
        private final long longPressDelay;
        /**
         * A single instance is created in the constructor, so removeCallbacks always matches what
         * postDelayed queued.
         */
        private Runnable longPressTask;
        /**
         * Set on ACTION_DOWN in modes 2 and 3 and passed to smasher.a on move or up. It stays null
         * if no down in those modes has happened yet.
         */
        private a animator;
        private final Handler handler;
        private final int mode;
        private final View hideView;
        private final View touchView;
        private final View smashView;
        private final ParticleSmasher smasher;
        private final View.OnLongClickListener longClickListener;

        public SmashTouchListener(
                final View touchView,
                final Handler handler,
                final int mode,
                final ParticleSmasher smasher,
                final View smashView,
                final View hideView,
                final long longClickTime,
                final View.OnLongClickListener longClickListener) {
            this.touchView = touchView;
            this.handler = handler;
            this.mode = mode;
            this.smasher = smasher;
            this.smashView = smashView;
            this.hideView = hideView;
            this.longPressDelay = longClickTime;
            this.longClickListener = longClickListener;
            animator = null;
            // Measured in raw pixels and not scaled by screen density.
            touchSlop = 30;
            longPressTask = new LongPressRunnable();

        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchView.getParent().requestDisallowInterceptTouchEvent(true);
                    // Clears any long press still pending from an earlier gesture before a new one
                    // may be posted.
                    handler.removeCallbacks(longPressTask);
                    downX = x;
                    downY = y;
                    if (mode == 2 || mode == 3) {
                        handler.postDelayed(longPressTask, longPressDelay);
                    }
                    if (mode == 2 || mode == 3) {
                        // The value returned by smasher.d is configured, d() is called on it, and
                        // it is then kept in animator for the move and up handling.
                        animator = smasher.d(smashView);
                        animator.a(2000L);
                        animator.a(1);
                        animator.a(1.5f);
                        animator.b(1.0f);
                        animator.a(new a.c_2() {
                            @Override
                            public void a() {
                            }
                        });
                        animator.d();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a down at (100,100) and a move to (135,100) gives 35 > 30, which
                    // releases the parent and drops the long press. Every later move beyond the
                    // slop repeats these calls.
                    if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                        touchView.getParent().requestDisallowInterceptTouchEvent(false);
                        handler.removeCallbacks(longPressTask);
                        if (mode == 2 || mode == 3) {
                            smasher.c(smashView);
                            smasher.a(animator);
                            smasher.a();
                            hideView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting, or a cancel from the system, before longPressDelay elapses cancels
                    // the long press. Lifting after it means the callback has already run.
                    touchView.getParent().requestDisallowInterceptTouchEvent(false);
                    handler.removeCallbacks(longPressTask);
                    // Runs the same smasher calls and hides hideView, just as a move past the slop
                    // does.
                    if (mode == 2 || mode == 3) {
                        smasher.c(smashView);
                        smasher.a(animator);
                        smasher.a();
                        hideView.setVisibility(View.GONE);
                    }
                    break;
            }
            return true;
        }


        /**
         * A null listener makes the long press do nothing. The boolean that onLongClick returns is
         * ignored.
         */
        class LongPressRunnable implements Runnable {

            @Override
            public void run() {
                if (longClickListener != null) {
                    longClickListener.onLongClick(touchView);
                }
            }
        }
    }
}
