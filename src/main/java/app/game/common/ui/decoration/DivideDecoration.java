package app.game.common.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces grid items apart by the drawable's intrinsic size: half of it on every side of an item,
 * so two neighbours are one full size apart.
 */
public class DivideDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DivideDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int halfWidth = divider.getIntrinsicWidth() / 2;
        int halfHeight = divider.getIntrinsicHeight() / 2;
        outRect.set(halfWidth, halfHeight, halfWidth, halfHeight);
    }
}
