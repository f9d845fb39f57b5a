/*
 * Lets the user enter an amount for a product, shows expected earnings, optionally choose a
 * coupon, and submit the purchase. PurchasePresenter does the work: the activity forwards input
 * and selections to it, and it calls back through the IPurchaseView methods to fill the text
 * views. Submitting checks the amount against the product minimum and the presenter's balance,
 * then starts SMS verification with request code 900. The purchase itself is only sent from
 * onActivityResult once that verification returns RESULT_OK. The presenter's event bus
 * registration spans from doOnCreate to onDestroy.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.IListDialogListener;
import com.avast.android.dialogs.iface.IPositiveButtonDialogListener;
import com.dynamic.foundations.common.utils.StringUtils;
import com.github.johnpersano.supertoasts.SuperToast;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Coupon;
import com.ixlenia.app.model.entity.InvestRecord;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.presenter.PurchasePresenter;
import com.ixlenia.app.ui.widget.MenuItem;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IPurchaseView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseActivity extends BaseActivity implements IPurchaseView,
        IListDialogListener, IPositiveButtonDialogListener {
    @Override
    public int getLayout() {
        return R.layout.activity_investing;
    }

    @Bind(R.id.tv_product_name)
    TextView nameView;
    @Bind(R.id.tv_product_type)
    TextView typeView;
    @Bind(R.id.tv_rate)
    TextView rateView;
    @Bind(R.id.tv_duration)
    TextView durationView;
    @Bind(R.id.tv_available)
    TextView availableView;
    @Bind(R.id.tv_total_benefit_title)
    TextView totalBenefitTitleView;
    @Bind(R.id.tv_total_benefit)
    TextView totalBenefitView;
    @Bind(R.id.totalIncomeView)
    View totalIncomeView;
    @Bind(R.id.tv_balance)
    TextView balanceView;
    @Bind(R.id.tv_interest_title)
    TextView interestTitleView;
    @Bind(R.id.tv_interest)
    TextView interestView;
    @Bind(R.id.tv_expected)
    TextView expectedView;
    @Bind(R.id.tv_feedback_title)
    TextView feedbackTitleView;
    @Bind(R.id.tv_feedback)
    TextView feedbackView;
    @Bind(R.id.btn_submit)
    Button submitButton;
    @Bind(R.id.edt_input)
    EditText inputView;
    @Bind(R.id.menu_interest_coupon)
    MenuItem couponMenu;
    @Bind(R.id.agreementView)
    View agreementView;

    @Bind(R.id.tv_recharge)
    TextView rechargeView;

    /**
     * Built at field initialisation with this activity as its view, so it exists before doOnCreate
     * calls into it.
     */
    PurchasePresenter presenter = new PurchasePresenter(this);
    /**
     * Null means no coupon chosen; set only in onListItemSelected and passed to the presenter with
     * the purchase.
     */
    Coupon selectedCoupon;
    /**
     * Placeholder of 100 until doOnCreate replaces it with the product's own minimum investment.
     */
    BigInteger minLimit = new BigInteger("100");

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // Paired with unregisterEventBus in onDestroy.
        presenter.registerEventBus();
        progressDialog.setMessage("获取账户信息");
        superToast = new SuperToast(context);

        // The product must arrive as a serializable extra; it is read before presenter.init and
        // before minLimit, both of which depend on it.
        product = (Product) getSerializableExtra("EXTRA_PRODUCT");
        presenter.init(product);

        minLimit = product.getMinInvest();

        inputView.setHint("请输入投资金额（" + minLimit + "元起投）");
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recalculates earnings on every edit; cleared input passes 0 so the shown figures
                // reset rather than keep the last value.
                presenter.calculateEarnings(StringUtils.isEmpty(s.toString()) ? 0 : Double.parseDouble(s.toString()));

                if (!StringUtils.isEmpty(s.toString())) {
                    BigInteger investAmount = new BigInteger(inputView.getText().toString());
                    // The balance is cut to an int before comparing, e.g. a balance of 250.75
                    // compares as 250, so typing 251 triggers the recharge toast while 250 does
                    // not.
                    int result =
                            investAmount.compareTo(new BigInteger(String.valueOf((int) presenter.getBalance())));
                    if (result > 0) {
                        showRechargeToast();
                    }
                }
            }
        });
        couponMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title joins the coupon rate, a percent sign, its title and its formatted
                // expiry date; a coupon whose title throws is left out of the list.
                List<String> titles = new ArrayList<String>();
                for (Coupon coupon : presenter.getCouponList()) {
                    try {
                        String title = coupon.getRate() + "%" + coupon.getTitle() +
                                IConstants.Formatter.simpleDateFormat.format(new Date(coupon.getExpireTime())) + "到期";
                        titles.add(title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Appended after all coupons so the last position means no coupon;
                // onListItemSelected relies on this index.
                titles.add("暂不使用");
                presenter.setListDialog(titles.toArray(new String[titles.size()]));
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit checks run in order: empty input, below minLimit, above balance, and only
                // then SMS verification. E.g. with minLimit 100 and balance 500, input 50 is
                // rejected, 600 shows the recharge toast and dialog, and 300 opens verification.
                if (StringUtils.isEmpty(inputView.getText().toString())) {
                    toast("请输入金额");
                } else {
                    BigInteger investAmount = new BigInteger(inputView.getText().toString());
                    if (investAmount.compareTo(minLimit) < 0) {
                        toast("起购金额不能小于" + minLimit + "元");
                    } else {
                        int result =
                                investAmount.compareTo(new BigInteger(String.valueOf((int) presenter.getBalance())));
                        if (result > 0) {
                            showRechargeToast();
                            showRechargeDialog();
                        } else {
                            // Request code 900 is matched in onActivityResult, where the actual
                            // purchase is made.
                            startActivityForResult(new Intent(context, SMSVerifyActivity.class)
                                    .putExtra("EXTRA_MOBILE", presenter.getUserPhone()), 900);
                        }
                    }
                }
            }
        });
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is requested by the product's encoded id.
                presenter.getAgreement(product.getEncodedID());
            }
        });

        rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,BankAccountListActivity.class));
            }
        });

        presenter.getAccount();
    }

    /**
     * Request code 2 ties the dialog's positive button to the recharge branch in
     * onPositiveButtonClicked.
     */
    private void showRechargeDialog() {
        SimpleDialogFragment
                .createBuilder(getApplication().getApplicationContext(), getSupportFragmentManager())
                .setMessage("您的余额不足，请充值")
                .setCancelable(true)
                .setPositiveButtonText("充值")
                .setNegativeButtonText("取消")
                .setRequestCode(2)
                .show();
    }

    /**
     * Skips showing while the toast is already up, so fast typing over the balance does not queue
     * repeated toasts.
     */
    private void showRechargeToast() {
        if (!superToast.isShowing()) {
            superToast.setDuration(SuperToast.Duration.VERY_SHORT);
            superToast.setText("您的余额不足，请充值");
            superToast.show();
        }
    }

    @Override
    public boolean loginCheck() {
        return true;
    }

    @Override
    public void setupViews(boolean isCoupon) {
        couponMenu.setVisibility(isCoupon ? View.VISIBLE : View.GONE);

        interestTitleView.setVisibility(isCoupon ? View.VISIBLE : View.INVISIBLE);
        interestView.setVisibility(isCoupon ? View.VISIBLE : View.INVISIBLE);

        boolean isCashback = product.isCashback();
        feedbackTitleView.setVisibility(isCashback ? View.VISIBLE : View.INVISIBLE);
        feedbackView.setVisibility(isCashback ? View.VISIBLE : View.INVISIBLE);

        boolean isShowTotal = isCoupon || isCashback;
        totalBenefitTitleView.setVisibility(isShowTotal ? View.VISIBLE : View.INVISIBLE);
        totalBenefitTitleView.setVisibility(isShowTotal ? View.VISIBLE : View.INVISIBLE);
        totalIncomeView.setVisibility(isShowTotal ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProductInfo(Product product) {
        // The type label is always hidden here; the duration joins the period with the unit text
        // that Product gives for the cycle type.
        typeView.setVisibility(View.GONE);
        nameView.setText(product.getTitle());
        rateView.setText(product.getAnnualizedRates() + "%");
        durationView.setText(product.getPeriod() + Product.getUnit(product.getCycleType()));
        availableView.setText(CurrencyUtils.formatCurrency(product.getRemainAmount().doubleValue()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The amount is read again from the input field when verification returns, so it is
        // whatever the field holds at that moment.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            presenter.purchase(new BigInteger(inputView.getText().toString()),
                    product.getEncodedID(), selectedCoupon, false);
        }
    }

    @Override
    public void showExpectedEarning(String txt) {
        expectedView.setText(txt);
    }

    @Override
    public void showBalance(String txt) {
        balanceView.setText(txt);
    }

    @Override
    public void showTotalIncome(String txt) {
        totalBenefitView.setText(txt);
    }

    @Override
    public void showInterestIncome(String txt) {
        interestView.setText(txt);
    }

    @Override
    public void showCashback(String txt) {
        feedbackView.setText(txt);
    }

    @Override
    public void showCouponList(List<InvestRecord> investRecords) {

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public FragmentManager fetchFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public EditText getEditView() {
        return inputView;
    }


    private Product product;

    @Override
    public Coupon getSelectedCoupon() {
        return selectedCoupon;
    }

    @Override
    public void finishView() {
        finish();
    }

    SuperToast superToast;

    // Coupon Listener
    @Override
    public void onListItemSelected(CharSequence charSequence, int position, int id) {
        // Positions 0 to size-1 map to coupons and position size is the appended no-coupon entry;
        // with 3 coupons, position 3 clears the menu text and sets selectedCoupon to null.
        boolean selectNone = position == presenter.getCouponList().size();
        couponMenu.getCenterRightText().setText(selectNone ? "" : charSequence);
        selectedCoupon =
                selectNone ? null : presenter.getCouponList().get(position);

        // Recomputes earnings so a coupon change is reflected at once; blank input is skipped
        // because it cannot be parsed.
        if (!StringUtils.isBlank(inputView.getText().toString())) {
            presenter.calculateEarnings(Double.parseDouble(inputView.getText().toString()));
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {

        // Only request code 2, the recharge dialog, is handled; other dialog codes are ignored.
        switch (requestCode){
            case 2:
                startActivity(new Intent(getContext(), BankAccountListActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }
}
