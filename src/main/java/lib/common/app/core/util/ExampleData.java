package lib.common.app.core.util;

import com.vr9.cv62.tvl.R;

/**
 * Title and picture of each ExampleActivity page, indexed by the home list's row.
 */
public final class ExampleData {

    public static final String[] titles = {
            "游戏准备",
            "分发词语",
            "轮流描述",
            "投票淘汰",
            "平民胜利",
            "卧底胜利"
    };

    public static final int[] images = {
            R.mipmap.ic_example_1,
            R.mipmap.ic_example_2,
            R.mipmap.ic_example_3,
            R.mipmap.ic_example_4,
            R.mipmap.ic_example_5,
            R.mipmap.ic_example_6
    };
}
