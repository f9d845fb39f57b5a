/*
 * Shows the details of one investment. The tender id comes from the starting Intent and is handed
 * to InvestDetailPresenter, which then fills each text field through the show* callbacks of
 * IInvestDetailView. Tapping the agreement row opens the agreement address from the Intent in a
 * viewer app, and tapping the title asks the presenter for the product detail. The presenter can
 * also reach the fragment manager and context through this view, and it can close the screen with
 * finishView.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.InvestDetailPresenter;
import com.ixlenia.app.view.IInvestDetailView;

public class InvestingDetailActivity extends BaseActivity implements IInvestDetailView {

    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_bid_date)
    TextView bidDateView;
    @Bind(R.id.tv_value_date)
    TextView valueDateView;
    @Bind(R.id.tv_invest_amount)
    TextView investAmountView;
    @Bind(R.id.tv_annualized_rate)
    TextView annualizedRateView;
    @Bind(R.id.tv_expected_benefit)
    TextView expectedBenefitView;
    @Bind(R.id.tv_insurance_policy)
    TextView insurancePolicyView;
    @Bind(R.id.tv_payback_policy)
    TextView paybackPolicyView;
    @Bind(R.id.tv_payback_amount)
    TextView paybackAmountView;
    @Bind(R.id.tv_payback_date)
    TextView paybackDateView;
    @Bind(R.id.agreementView)
    LinearLayout agreementView;
    /**
     * This presenter is built when the activity object is constructed, before doOnCreate binds the
     * views, so the views exist only for calls made from doOnCreate onward.
     */
    InvestDetailPresenter presenter = new InvestDetailPresenter(this);


    @Override
    public int getLayout() {
        return R.layout.activity_investing_detail;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        String id = getStringExtra("EXTRA_TENDER_ID");
        // The value is declared final so that the click listener below can capture it.
        final String agreement = getStringExtra("EXTRA_AGREEMENT");
        // An empty or null id ends the activity before any request.
        if (StringUtils.isEmpty(id)) {
            toast("没有产品id");
            finish();
            return;
        }
        // The id is stored before the presenter is asked for any data below.
        presenter.setId(id);

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The agreement string is parsed as a URI and sent with the view action, so the
                // system picks an app that can open it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(agreement);
                intent.setData(content_url);
                startActivity(intent);
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getProductDetail();
            }
        });

        // Loading starts only after all the listeners are attached.
        presenter.getDetail();

    }

    @Override
    public void showTitleView(String txt) {
        titleView.setText(txt);
    }

    @Override
    public void showBidDateView(String txt) {
        bidDateView.setText(txt);
    }

    @Override
    public void showValueDateView(String txt) {
        valueDateView.setText(txt);
    }

    @Override
    public void showInvestAmountView(String txt) {
        investAmountView.setText(txt);
    }

    @Override
    public void showAnnualizedRateView(String txt) {
        annualizedRateView.setText(txt);
    }

    @Override
    public void showExpectedBenefitView(String txt) {
        expectedBenefitView.setText(txt);
    }

    @Override
    public void showInsurancePolicyView(String txt) {
        insurancePolicyView.setText(txt);
    }

    @Override
    public void showPaybackPolicyView(String txt) {
        paybackPolicyView.setText(txt);
    }

    @Override
    public void showPaybackAmountView(String txt) {
        paybackAmountView.setText(txt);
    }

    @Override
    public void showPaybackDateView(String txt) {
        paybackDateView.setText(txt);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public FragmentManager fetchFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
