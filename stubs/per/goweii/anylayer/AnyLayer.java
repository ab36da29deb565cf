// Stand-in for AnyLayer 2.5.0 (com.github.goweii:AnyLayer, not served here): a small working layer
// over the activity's content view (inflate, background, gravity, cancel rules, animations, data
// binders, click wiring, dismiss listener).
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AnyLayer {

    private final Activity activity;
    private int contentLayout;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private long animDuration = 300;
    private LayerManager.IAnim contentAnim;
    private final List<LayerManager.IDataBinder> binders = new ArrayList<>();
    private final List<ClickEntry> clicks = new ArrayList<>();
    private LayerManager.OnLayerDismissListener dismissListener;
    private FrameLayout root;
    private boolean showing;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    /** The context must be an Activity: the layer goes into its content view. */
    public static AnyLayer with(Context context) {
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        contentLayout = layoutId;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer defaultContentAnimDuration(long duration) {
        animDuration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        contentAnim = anim;
        return this;
    }

    /** Binders run in the order they were added, each time the layer is shown. */
    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        binders.add(binder);
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.add(new ClickEntry(viewId, listener, false));
        return this;
    }

    public AnyLayer onClick(LayerManager.OnLayerClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            clicks.add(new ClickEntry(id, listener, false));
        }
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    /** The listener runs first, then the layer is dismissed. */
    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.add(new ClickEntry(viewId, listener, true));
        return this;
    }

    public AnyLayer onLayerDismissListener(LayerManager.OnLayerDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        root = new FrameLayout(activity);
        root.setBackgroundColor(backgroundColor);
        // The root takes every touch, so nothing below the layer reacts; a tap outside the
        // content reaches it only because the content is clickable too.
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        // The back key reaches the focused root before the activity; it is always consumed here.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
        });
        View content = LayoutInflater.from(activity).inflate(contentLayout, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        root.addView(content, params);
        parent.addView(root, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
        showing = true;
        for (LayerManager.IDataBinder binder : binders) {
            binder.bind(this);
        }
        for (final ClickEntry entry : clicks) {
            View view = root.findViewById(entry.id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entry.listener != null) {
                        entry.listener.onClick(AnyLayer.this, v);
                    }
                    if (entry.dismiss) {
                        dismiss();
                    }
                }
            });
        }
        if (contentAnim != null) {
            Animator in = contentAnim.inAnim(content);
            if (in != null) {
                in.setDuration(animDuration);
                in.start();
            }
        }
    }

    /** Removes the layer at once (the out animation is not played), then tells the listener. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismissing(this);
        }
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            parent.removeView(root);
        }
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    public boolean isShow() {
        return showing;
    }

    /** A view of the shown content; null before show(). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return root == null ? null : (V) root.findViewById(id);
    }

    private static final class ClickEntry {
        final int id;
        final LayerManager.OnLayerClickListener listener;
        final boolean dismiss;

        ClickEntry(int id, LayerManager.OnLayerClickListener listener, boolean dismiss) {
            this.id = id;
            this.listener = listener;
            this.dismiss = dismiss;
        }
    }
}
