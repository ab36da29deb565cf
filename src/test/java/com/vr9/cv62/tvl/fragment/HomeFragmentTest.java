/*
 * Robolectric test of the home tab. Each row of its list opens ExampleActivity with the title and
 * image stored at the same index in ExampleData, and the VIP label follows both a pay success and
 * the isPro preference.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.ExampleActivity;
import com.vr9.cv62.tvl.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.notify.VipUtil;
import lib.common.app.core.util.ExampleData;

/**
 * The tall screen lets all six rows be laid out, because findViewHolderForAdapterPosition returns
 * null for rows that are not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeFragmentTest {

    @Test
    public void rowsOpenTheirExampleAndVipStateIsShown() {
        reset();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        click(a, R.id.rl_main_home);
        RecyclerView rv = a.findViewById(R.id.rv_home);
        assertEquals(6, rv.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            click(rv.findViewHolderForAdapterPosition(i).itemView);
            // The intent that the row started is used to build the example screen, so its extras
            // reach ExampleActivity unchanged.
            ExampleActivity e = Robolectric.buildActivity(ExampleActivity.class,
                    shadowOf(a).getNextStartedActivity()).setup().get();
            assertEquals(ExampleData.titles[i], e.tv_title.getText().toString());
            assertEquals(ExampleData.images[i], shadowOf(e.iv_sort.getBackground()).getCreatedFromResId());
        }

        HomeFragment home = ReflectionHelpers.getField(a, "homeFragment");
        // Calling the pay callback directly marks the user as VIP and refreshes the label.
        home.onPaySuccess();
        assertTrue(VipUtil.isVip());
        assertEquals("VIP会员", text(a, R.id.tv_vip));
        PreferenceUtil.put("isPro", false);
        // After isPro is cleared, pausing and resuming re-reads it, and the label reverts.
        c.pause().resume();
        assertEquals("普通用户", text(a, R.id.tv_vip));
    }
}
