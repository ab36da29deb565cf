/*
 * Gives the app's fragments a common base. Subclasses supply a layout id and a setup hook, and
 * they reuse the activity's status-bar sizing and its shared fast-click gate.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds it with ButterKnife, then calls
 * finishCreateView, which finds the inflated view in rootView. The binding is cleared in
 * onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after binding, so any ButterKnife fields are already set when the subclass builds
        // its view.
        finishCreateView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a later onDestroyView does not unbind again, since a ButterKnife
            // binding throws when its bindings are already cleared.
            unbinder = null;
        }
    }

    public void setStatusHeight(View view) {
        // requireContext throws if the fragment is not attached.
        BaseActivity.applyStatusHeight(requireContext(), view);
    }

    public static boolean isFastClick() {
        // Uses the same static timestamp as the activities, so a click in any screen can block
        // another click within 500 ms.
        return BaseActivity.isFastClick();
    }
}
