// Stand-in for the maker's SDK (not available): the SDK's base activity
// (com.raldator.zh.bafenyilib.base.BFYBaseActivity). It sets the layout and runs the hooks in order.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BFYBaseActivity extends AppCompatActivity {

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    /**
     * Runs after initBaseView, once the screen is built. Empty here; subclasses override it.
     */
    public void initAnylayerShow() {
    }

    /**
     * Runs before the layout is set. Empty here; subclasses override it.
     */
    public void onPrepareCreate() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }
}
