package com.ixlenia.app.ui.activity;

import com.ixlenia.app.R;

/**
 * 提现失败: a failed top-up's screen with withdrawal wording. tv_reason shows "EXTRA_MSG"; the back
 * button posts AccountEvent and finishes. ButterKnife binds it with RechargeFailActivity$$ViewBinder,
 * found through the superclass.
 */
public class WithdrawFailActivity extends RechargeFailActivity {

    /**
     * Only the layout differs, so it must keep the ids the superclass binds.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_fail;
    }
}
