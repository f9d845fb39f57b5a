/*
 * Shows the user's account summary (total, available, frozen and pending amounts) and a menu of
 * entries that each open another activity. AccountPresenter does the fetching and calls back
 * through the IAccountView methods here to fill the text views. The presenter's event-bus
 * registration starts in setupViews and ends in onDestroy. Each onStart fetches the account and
 * each onStop cancels the request in flight. A pull-down refresh fetches again, and the presenter
 * ends the spinner by calling onRefreshComplete.
 */
package com.ixlenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.view.pullview.AbPullToRefreshView;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.AccountPresenter;
import com.ixlenia.app.ui.activity.AssetListActivity;
import com.ixlenia.app.ui.activity.BankAccountListActivity;
import com.ixlenia.app.ui.activity.CouponActivity;
import com.ixlenia.app.ui.activity.FriendListActivity;
import com.ixlenia.app.ui.activity.InvestingRecordsActivity;
import com.ixlenia.app.ui.activity.MessageActivity;
import com.ixlenia.app.ui.activity.PaybackActivity;
import com.ixlenia.app.ui.activity.RedbagActivity;
import com.ixlenia.app.ui.activity.SettingActivity;
import com.ixlenia.app.ui.activity.WithdrawActivity;
import com.ixlenia.app.ui.widget.HeaderView;
import com.ixlenia.app.ui.widget.MenuItem;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IAccountView;

/**
 * 账户
 */
public class AccountFragment extends BaseFragment implements IAccountView, AbPullToRefreshView.OnHeaderRefreshListener {

    //总资产
    @Bind(R.id.tv_sum_value)
    TextView totalAmountView;
    //可用余額
    @Bind(R.id.tv_balance_value)
    TextView availableAmountView;
    //冻結資金
    @Bind(R.id.tv_frozen_value)
    TextView freezeAmountView;
    //代收本息
    @Bind(R.id.tv_collecting_value)
    TextView dueInTotalAmountView;
    //待收利息
    @Bind(R.id.tv_acctsum_value)
    TextView dueInInterestAmount;
    //投资记录
    @Bind(R.id.menu_investment)
    MenuItem investmentItem;
    //我的资产
    @Bind(R.id.menu_asset)
    MenuItem assetItem;
    //红包
    @Bind(R.id.menu_redbag)
    MenuItem redbagItem;
    //回款
    @Bind(R.id.menu_feedback)
    MenuItem feedbackItem;
    //加息券
    @Bind(R.id.menu_coupon)
    MenuItem couponItem;
    //邀请好友
    @Bind(R.id.menu_invited)
    MenuItem invitedItem;
    @Bind(R.id.header)
    HeaderView headerView;
    //提现
    @Bind(R.id.btn_withdraw)
    Button withdrawButton;
    //充值
    @Bind(R.id.btn_recharge)
    Button rechargeButton;
    //刷新组件
    @Bind(R.id.refreshView)
    AbPullToRefreshView refreshView;

    /**
     * Created in the constructor with this fragment as its view, so it exists before any lifecycle
     * callback and lives as long as the fragment object.
     */
    AccountPresenter presenter;

    public AccountFragment() {
        presenter = new AccountPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_account;
    }

    /**
     * Called once the layout's fields are bound, since every listener below is set on a bound
     * view.
     */
    @Override
    public void setupViews(View view) {
        // Paired with unregisterEventBus in onDestroy, not in onDestroyView.
        presenter.registerEventBus();
        progressDialog.setMessage("获取账户信息...");
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.getHeaderView()
                .setHeaderProgressBarDrawable(getActivity().getResources().getDrawable(R.drawable.progress_circular));
        refreshView.getFooterView()
                .setFooterProgressBarDrawable(getActivity().getResources().getDrawable(R.drawable.progress_circular));
        //标题视图
        headerView.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings screen receives the presenter's current user under the key
                // "EXTRA_USER".
                startActivity(new Intent(getContext(), SettingActivity.class).putExtra("EXTRA_USER",presenter.getUser()));
            }
        });
        headerView.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MessageActivity.class));
            }
        });
        //我的资产
        assetItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AssetListActivity.class));
            }
        });
        //投资记录
        investmentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), InvestingRecordsActivity.class));
            }
        });
        //加息券
        couponItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), CouponActivity.class));
            }
        });
        //回款
        feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PaybackActivity.class));
            }
        });
        //邀请好友
        invitedItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), FriendListActivity.class));
            }
        });
        //提现
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter's current balance goes along under the key "EXTRA_BALANCE".
                startActivity(new Intent(getContext(), WithdrawActivity.class)
                        .putExtra("EXTRA_BALANCE",presenter.getBalance()));
            }
        });
        //充值
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BankAccountListActivity.class));
            }
        });
        //红包
        redbagItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(getContext(), RedbagActivity.class));
            }
        });
        // Starts the unread-message query; the mail icon in the header changes in showReadStatus.
        presenter.getUnreadStatus();
    }

    /**
     * 显示总资产
     *
     * @param amount 总金额
     */
    @Override
    public void showTotalAmount(double amount) {
        // Every amount view in this class is formatted with CurrencyUtils.formatDecimalCurrency,
        // so they all share one number format.
        totalAmountView.setText(CurrencyUtils.formatDecimalCurrency(amount));
    }

    /**
     * 显示可用金额
     *
     * @param amount 可用金额
     */
    @Override
    public void showAvailableAmount(double amount) {
        availableAmountView.setText(CurrencyUtils.formatDecimalCurrency(amount));
    }

    /**
     * 显示冻结金额
     *
     * @param amount 冻结资金
     */
    @Override
    public void showFreezeAmount(double amount) {
        freezeAmountView.setText(CurrencyUtils.formatDecimalCurrency(amount));
    }

    /**
     * 显示待收本息合计
     *
     * @param amount 待收本息
     */
    @Override
    public void showDueInTotalAmount(double amount) {
        dueInTotalAmountView.setText(CurrencyUtils.formatDecimalCurrency(amount));
    }

    /**
     * 显示待收利息合计
     *
     * @param amount 待收利息
     */
    @Override
    public void showDueInInterestAmount(double amount) {
        dueInInterestAmount.setText(CurrencyUtils.formatDecimalCurrency(amount));
    }

    /**
     * Uses the two-argument formatter with true, as showInvistedAmount does. It has no zero case,
     * so a zero amount is still shown, in the red theme colour.
     */
    @Override
    public void showRedbagAmount(double amount) {
        redbagItem.getCenterRightText().setText(CurrencyUtils.formatDecimalCurrency(amount,true));
        redbagItem.getCenterRightText().setTextColor(ContextCompat.getColor(getContext(), R.color.txt_red_theme));
    }

    /**
     * 显示加息券个数
     *
     * @param value 数量
     */
    @Override
    public void showCouponAmount(int value) {
        // With value 0 the label is cleared and its colour is left as it was. With value 3 the
        // label reads "3张加息券" in the red theme colour.
        if(value == 0)
            couponItem.getCenterRightText().setText("");
        else {
            couponItem.getCenterRightText().setText(value+"张加息券");
            couponItem.getCenterRightText().setTextColor(ContextCompat.getColor(getContext(), R.color.txt_red_theme));
        }
    }

    @Override
    public void showInvistedAmount(double amount) {
        // This is an exact comparison, so only an amount of exactly 0.0 shows the invitation
        // prompt; any other amount is formatted.
        if(amount == 0)
            invitedItem.getCenterRightText().setText("邀请得现金");
        else
            invitedItem.getCenterRightText().setText(CurrencyUtils.formatDecimalCurrency(amount,true));
        // The red colour is set after the if/else, so both the prompt and the formatted amount use
        // it.
        invitedItem.getCenterRightText().setTextColor(ContextCompat.getColor(getContext(), R.color.txt_red_theme));
    }

    /**
     * 显示最近回款时间
     *
     * @param date 回款时间
     */
    @Override
    public void showFeedbackDay(long date) {
        // A date of 0 means there is no recent payback and leaves the label empty. Any other value
        // is formatted with the yyMMdd formatter after the prefix text.
        feedbackItem.getCenterRightText().setText(date == 0 ? "" : "最近回款日："+IConstants.Formatter.yyMMddDateFormat.format(date));
    }

    @Override
    public void showReadStatus(boolean isAllRead) {
        // The plain mail icon shows when everything is read, and the icon with a dot shows
        // otherwise.
        headerView.setRightIcon(isAllRead ? R.drawable.ic_menu_mail : R.drawable.ic_mail_dot);
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        // Uses the progressDialog whose message was set in setupViews.
        if(isShow) {
            progressDialog.show();
        }else
            progressDialog.dismiss();
    }

    @Override
    public void showDialog(String content) {
        showMsgDialog(content,true);
    }

    /**
     * Ends the event-bus registration made in setupViews, after the base class has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }

    /**
     * Cancels the presenter's pending request whenever the fragment stops being visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        presenter.cancelRequest();
    }

    /**
     * Fetches the account each time the fragment becomes visible, so returning from a recharge or
     * withdraw screen shows fresh numbers.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.getAccount();
    }

    /**
     * Binding is applied to the view returned by super.onCreateView, and the bound view is then
     * returned to the framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clears the bound view fields once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The pull-down refresh starts the same request as onStart.
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        presenter.getAccount();
    }

    /**
     * Stops the header's refresh animation that the pull-down started.
     */
    @Override
    public void onRefreshComplete() {
        refreshView.onHeaderRefreshFinish();
    }
}
