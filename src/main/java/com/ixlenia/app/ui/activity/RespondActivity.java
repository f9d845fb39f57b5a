/*
 * Activity with no setup of its own: it keeps the base layout and does nothing on create.
 */
package com.ixlenia.app.ui.activity;

import android.os.Bundle;

/**
 * 提示信息
 */
public class RespondActivity extends BaseActivity {


    @Override
    public int getLayout() {
        return super.getLayout();
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
    }



}
