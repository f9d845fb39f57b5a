/*
 * Presents one investment's details. setId stores a tender id, and getDetail sends it encoded to
 * the user service, then pushes each returned field, formatted, into the view. getDetail also
 * records the product id from the response. getProductDetail needs that id before it can fetch the
 * product and open its detail screen, so getDetail has to succeed first. getAgreement fetches the
 * agreement text for the same tender id and shows it as HTML in a dialog. Successful login events
 * and account events reload the detail, and cancelRequest cancels default-tagged calls on both
 * managers.
 */
package com.ixlenia.app.presenter;

import android.content.Intent;
import android.text.Html;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.AccountEvent;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.event.LogoutEvent;
import com.ixlenia.app.model.entity.request.AgreementRequest;
import com.ixlenia.app.model.entity.request.DetailRequest;
import com.ixlenia.app.model.entity.request.ProductDetailRequest;
import com.ixlenia.app.model.entity.respond.AgreementRespond;
import com.ixlenia.app.model.entity.respond.DetailRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.ui.activity.ProductDetailActivity;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IInvestDetailView;

public class InvestDetailPresenter extends BasePresenter {

    /**
     * Receives all output; its getContext is also used to read string resources and start
     * activities.
     */
    private IInvestDetailView view;
    /**
     * Filled only by a successful getDetail response; getProductDetail refuses to run while it is
     * empty.
     */
    private String productId;
    /**
     * Set through setId; getDetail sends it encoded through Des3, while getAgreement sends it
     * unencoded as the borrow id.
     */
    private String tenderId;


    public InvestDetailPresenter(IInvestDetailView view) {
        this.view = view;
    }

    /**
     * Expects setId to have been called first; opens a progress dialog that onFinish closes.
     */
    public void getDetail() {


        view.getProgressDialog().setMessage("正在获取投资详情...");
        view.showProgressDialog(true);

        DetailRequest detailRequest = new DetailRequest();
        try {
            // If encoding throws, the stack trace is printed and the request is still sent without
            // a tender id set.
            detailRequest.setTender_id(Des3.encode(tenderId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        userManager.getInvestDetail(detailRequest,
                new BaseModel.OnDataLoadListener<DetailRespond>() {
                    @Override
                    public void onSuccess(DetailRespond respond) {
                        // A non-success response either marks an expired session or carries a
                        // server message to show.
                        if (respond.isSuccess()) {
                            view.showTitleView(respond.getBorrow_title());
                            // Kept so that a later getProductDetail call can look the product up.
                            productId = respond.getId();

                            // Timestamps arrive as numeric strings; Long.valueOf parses them
                            // before the shared yyMMdd formatter runs, and a non-numeric value
                            // throws NumberFormatException here.
                            view.showBidDateView(IConstants.Formatter.yyMMddDateFormat
                                    .format(Long.valueOf(respond.getTender_addtime())));
                            view.showValueDateView(IConstants.Formatter.yyMMddDateFormat
                                    .format(Long.valueOf(respond.getValueDate())));
                            view.showInvestAmountView(CurrencyUtils.formatDecimalCurrency
                                    (respond.getRepossessed_capital(),true));
                            // The rate is shown as received with a percent sign appended, e.g. 8.5
                            // becomes "8.5%".
                            view.showAnnualizedRateView(respond.getRate() + "%");
                            view.showExpectedBenefitView(CurrencyUtils.formatDecimalCurrency
                                    (respond
                                            .getInterest_amount(),true));
                            view.showInsurancePolicyView(respond.getGuarantee());
                            view.showPaybackPolicyView(respond.getPaybackDesc());
                            view.showPaybackAmountView(CurrencyUtils.formatDecimalCurrency
                                    (respond.getPrepare_amount(),true));

                            view.showPaybackDateView(IConstants.Formatter.yyMMddDateFormat
                                    .format(Long.valueOf(respond.getPrepare_datetime())));

                        } else {
                            if (respond.isExpired()) {
                                // The base presenter handles the expired session, then this screen
                                // closes because the detail cannot be shown.
                                doOnExpired(respond, view.getContext());
                                view.finishView();
                            } else {
                                view.toast("获取账户信息失败");
                                view.showDialog(respond.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(MsgRespond respond) {
                        view.showDialog(respond.getMessage());
                    }

                    @Override
                    public void onNetworkError(String error) {
                        view.showDialog(view.getContext().getResources()
                                .getString(R.string.msg_network_error));
                    }

                    @Override
                    public void onFinish() {
                        // Closes the progress dialog opened at the start of getDetail.
                        view.showProgressDialog(false);
                    }
                });
    }

    /**
     * Works only after a successful getDetail has set productId; otherwise it just toasts. On
     * success it starts ProductDetailActivity with the whole response passed as an extra.
     */
    public void getProductDetail() {
        if (StringUtils.isEmpty(productId)) {
            view.toast("没有产品id");
        } else {
            view.getProgressDialog().setMessage("获取产品详情...");
            view.showProgressDialog(true);
            ProductDetailRequest productDetailRequest = new ProductDetailRequest();
            productDetailRequest.setId(productId);

            productManager.getProductDetail(productDetailRequest, new BaseModel
                    .OnDataLoadListener<ProductDetailRespond>() {
                @Override
                public void onSuccess(ProductDetailRespond respond) {
                    // A null response opens nothing; onFinish still closes the dialog.
                    if (respond != null) {
                        view.getContext().startActivity(new Intent(view.getContext(),
                                ProductDetailActivity.class).putExtra(
                                "EXTRA_PRODUCT_DETAIL_RESPOND", respond));
                    }
                }

                @Override
                public void onFail(MsgRespond respond) {
                    view.showDialog(respond.getMessage());
                }

                @Override
                public void onNetworkError(String error) {
                    view.showDialog(view.getContext().getResources().getString(R.string
                            .msg_network_error));
                }

                @Override
                public void onFinish() {
                    view.showProgressDialog(false);
                }
            });
        }
    }

    /**
     * Sends the tender id from setId, unencoded, as the borrow id of the agreement request.
     */
    public void getAgreement() {
        //获取协议
        if (StringUtils.isEmpty(tenderId)) {
            view.toast("没有产品id");
        } else {

            view.getProgressDialog().setMessage("正在获取协议...");
            view.showProgressDialog(true);
            AgreementRequest agreementRequest = new AgreementRequest();
            agreementRequest.setBorrowid(tenderId);
            productManager.getProductAgreement(agreementRequest, new BaseModel.OnDataLoadListener
                    <AgreementRespond>() {

                @Override
                public void onSuccess(AgreementRespond respond) {

                    // A non-success response, like onFail below, shows nothing beyond closing the
                    // progress dialog.
                    if (respond.isSuccess()) {

                        // The raw content is cleaned up before HTML rendering. Placeholders become
                        // blanks, escaped line breaks become <br>, the JSON wrapper text is
                        // stripped and a fixed error note is removed.
                        String sContent = respond.getContent();
                        // Each %WORD% placeholder becomes a run of underscores, e.g. "Lender:
                        // %NAME%" turns into "Lender: ________".
                        sContent = sContent.replaceAll("%[A-Za-z]+%", "________");
                        // Matches the four characters backslash, r, backslash, n literally,
                        // because each backslash in the Java literal is escaped; real line breaks
                        // are left alone.
                        sContent = sContent.replace("\\r\\n", "<br>");
                        sContent = sContent.replace("{\"agreementContent\":\"", "");
                        sContent = sContent.replace("\"}", "");
                        sContent = sContent.replace("\\n解析路径出错", "");

                        // Html.fromHtml turns the inserted <br> tags into line breaks inside a
                        // cancelable dialog with one positive button.
                        SimpleDialogFragment.createBuilder(view.getContext(),
                                view.fetchFragmentManager()).setMessage(Html.fromHtml
                                (sContent)).setCancelable(true).setPositiveButtonText("确定").show();

                    }
                }

                @Override
                public void onFail(MsgRespond respond) {

                }

                @Override
                public void onNetworkError(String error) {
                    view.showDialog("获取账户信息失败");
                }

                @Override
                public void onFinish() {

                    view.showProgressDialog(false);
                }
            });
        }
    }

    /**
     * Only a successful login reloads the detail.
     */
    @Override
    public void onEventMainThread(LoginEvent aEvent) {
        if (aEvent.isSuccess()) {
            getDetail();
        }
    }

    /**
     * Any account event reloads the detail, whatever it contains.
     */
    public void onEventMainThread(AccountEvent aEvent) {
        getDetail();
    }

    public void onEventMainThread(LogoutEvent aEvent) {

    }
    public void setId(String id){
        this.tenderId = id;
    }

    /**
     * Cancels default-tagged requests on both managers, which covers the detail, product and
     * agreement calls.
     */
    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
        productManager.cancelRequest("TAG_DEFAULT");
    }
}
