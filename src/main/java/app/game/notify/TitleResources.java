package app.game.notify;

import com.vr9.cv62.tvl.R;

/**
 * Pictures of the home list's six rows, one per TitleAdapter position.
 */
public final class TitleResources {

    public static final int[] backgrounds = {
            R.mipmap.ic_home_title_1,
            R.mipmap.ic_home_title_2,
            R.mipmap.ic_home_title_3,
            R.mipmap.ic_home_title_4,
            R.mipmap.ic_home_title_5,
            R.mipmap.ic_home_title_6
    };
}
