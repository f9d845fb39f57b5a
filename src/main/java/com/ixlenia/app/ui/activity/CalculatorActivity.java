/*
 * Earnings calculator for one product passed as EXTRA_PRODUCT. It shows the product's annual rate
 * and period, then recomputes the expected earning on every change to the amount input. The
 * earning is simple interest: amount times rate times periods, divided by the number of periods
 * per year, and then formatted as currency. Without a product nothing is filled in, and neither
 * the input listener nor the close action is set.
 */
package com.ixlenia.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.ArithUtils;
import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.utils.CurrencyUtils;

public class CalculatorActivity extends BaseActivity {
    @Bind(R.id.edt_input)
    EditText inputView;

    @Bind(R.id.tv_rate)
    TextView rateView;

    @Bind(R.id.tv_period)
    TextView periodView;

    @Bind(R.id.tv_expected_benefit)
    TextView profitView;

    @Bind(R.id.iv_close)
    ImageView closeView;

    private Product product;

    @Override
    public int getLayout() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {

        product = (Product) getSerializableExtra("EXTRA_PRODUCT");
        if (product != null) {
            rateView.setText(product.getAnnualizedRates() + "%");
            periodView.setText(product.getPeriod() + Product.getUnit(product.getCycleType()));


            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Empty input counts as 0; the field takes digits only.
                    calculateEarnings(StringUtils.isEmpty(s.toString()) ? 0 : Double.parseDouble(s.toString()));

                }
            });

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });



        }

    }

    public void calculateEarnings(double amount) {

        if (product != null) {
            int type = product.getCycleType();
            // The annual rate is stored as a percentage, so it is divided by 100 first.
            double expectedEarnings = getEarning(amount, product.getAnnualizedRates() / 100.0, product.getPeriod(), type);
            profitView.setText(CurrencyUtils.formatDecimalCurrency(expectedEarnings));
        }
    }

    private double getEarning(double amount, double rate, int periods, int type) {
        // Example: 10000 at 6% for 3 months gives 10000 × 0.06 × 3 / 12 = 150; for 30 days it
        // gives 10000 × 0.06 × 30 / 365 ≈ 49.32.
        int periodsPerYear = 0;
        if (type == Product.TYPE_DAY) {
            periodsPerYear = 365;
        } else if (type == Product.TYPE_MONTH) {
            periodsPerYear = 12;
        }

        return ArithUtils.div(ArithUtils.mul(ArithUtils.mul(amount, rate), periods), periodsPerYear);
    }
}
