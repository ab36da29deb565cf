package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.game.adapter.TitleAdapter;
import app.notify.VipUtil;

/**
 * Home tab: the six example rows and the user's VIP state.
 */
public class HomeFragment extends BaseFragment {

    private TextView tvVip;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(rootView.findViewById(R.id.iv_screen));
        tvVip = rootView.findViewById(R.id.tv_vip);
        RecyclerView rvHome = rootView.findViewById(R.id.rv_home);
        rvHome.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvHome.setAdapter(new TitleAdapter(requireContext()));
        showVipState();
    }

    /**
     * Called by MainActivity when the order check finds a paid order.
     */
    public void onPaySuccess() {
        PreferenceUtil.put("isPro", true);
        showVipState();
    }

    /**
     * Called from MainActivity.onResume, also before this fragment has views.
     */
    public void onActivityResume() {
        showVipState();
    }

    private void showVipState() {
        if (tvVip == null) return;
        tvVip.setText(VipUtil.isVip() ? "VIP会员" : "普通用户");
    }
}
