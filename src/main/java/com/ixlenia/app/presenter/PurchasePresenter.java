/*
 * Drives the purchase screen. It loads the user's account (balance, red-bag money and coupons),
 * shows a product agreement, recomputes expected earnings as the amount changes, and submits a
 * signed purchase request. init stores the product that calculateEarnings and purchase read, so it
 * must run before either of them. getAccount fills balance, redbagMoney and couponList, which
 * calculateEarnings and the view read later. Login and account events rerun getAccount.
 */
package com.ixlenia.app.presenter;

import android.content.Intent;
import android.text.Html;
import android.widget.AbsListView;

import com.avast.android.dialogs.fragment.ListDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.dynamic.foundations.common.utils.ArithUtils;
import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.Coupon;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.event.AccountEvent;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.AccountRequest;
import com.ixlenia.app.model.entity.request.AgreementRequest;
import com.ixlenia.app.model.entity.request.PurchaseRequest;
import com.ixlenia.app.model.entity.respond.AccountRespond;
import com.ixlenia.app.model.entity.respond.AgreementRespond;
import com.ixlenia.app.model.entity.respond.CouponExtra;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.PurchaseRespond;
import com.ixlenia.app.ui.activity.PurchaseFailActivity;
import com.ixlenia.app.ui.activity.PurchaseSuccessActivity;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IPurchaseView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 投标界面
 */
public class PurchasePresenter extends BasePresenter {

    /**
     * Request codes given to dialogs so the host can tell which dialog a button click came from.
     * Only CLICK_AGREEMENT is assigned in this class.
     */
    public static final int CLICK_RECHARGE = 2;
    public static final int CLICK_AGREEMENT = 1;

    private IPurchaseView view;
    private Product product;
    private List<Coupon> couponList = new ArrayList<>();
    /**
     * Available balance and red-bag money from the last successful getAccount. Both stay 0 until
     * then, which also caps cashback at 0.
     */
    private double balance;
    private double redbagMoney;

    public PurchasePresenter(IPurchaseView view) {
        if (view == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view = view;
    }

    public void init(Product product) {
        this.product = product;
        view.showProductInfo(product);
    }

    /**
     * 获取用户账户信息
     */
    public void getAccount() {
        view.getProgressDialog().setMessage("正在获取账户信息...");
        view.showProgressDialog(true);
        AccountRequest accountRequest = new AccountRequest();

        userManager.getUserAccount(accountRequest, new BaseModel.OnDataLoadListener<AccountRespond>() {
            @Override
            public void onSuccess(AccountRespond accountRespond) {
                if (accountRespond.isSuccess()) {
                    // getRedmoney and getAvailableMoney are dereferenced without checks, so a
                    // successful response must carry both values.
                    redbagMoney = accountRespond.getRedmoney().doubleValue();
                    balance = accountRespond.getAvailableMoney().doubleValue();
                    // The coupon list is rebuilt only when cards are present. A response without
                    // cards leaves the previous coupons in place.
                    if (accountRespond.getActivityCards() != null) {
                        couponList.clear();
                        for (CouponExtra couponExtra : accountRespond.getActivityCards()) {
                            couponList.add(couponExtra.getCoupon());
                        }

                    }
                    // Tells setupViews whether at least one coupon is available.
                    view.setupViews(couponList != null && !couponList.isEmpty());
                    view.showBalance(CurrencyUtils.formatDecimalCurrency(balance, true));

                } else {
                    // An expired session goes through the shared doOnExpired handling. Any other
                    // failure only writes a failure text where the balance is shown.
                    if (accountRespond.isExpired()) {
                        doOnExpired(accountRespond, view.getContext());
                    } else {
                        view.showBalance("获取账户信息失败");
                    }
                }

            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                view.showDialog(msgRespond.getMessage());
            }

            @Override
            public void onNetworkError(String error) {
                view.showBalance("获取账户信息失败");
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);

            }
        }, "TAG_DEFAULT");
    }

    /**
     * 获取产品协议
     */
    public void getAgreement(String id) {
        view.getProgressDialog().setMessage("正在获取协议...");
        view.showProgressDialog(true);
        AgreementRequest agreementRequest = new AgreementRequest();
        agreementRequest.setBorrowid(id);
        productManager.getProductAgreement(agreementRequest, new BaseModel.OnDataLoadListener<AgreementRespond>() {
            @Override
            public void onSuccess(AgreementRespond agreementRespond) {
                if (agreementRespond.isSuccess()) {
                    String content = agreementRespond.getContent();
                    // Prepares the agreement for HTML display. Each %Name% placeholder becomes a
                    // run of underscores, and literal backslash-r-backslash-n sequences become
                    // <br>. The agreementContent JSON wrapper is stripped, and literal backslash-t
                    // sequences are removed.
                    content = content.replaceAll("%[A-Za-z]+%", "________").replace("\\r\\n", "<br>")
                            .replace("{\"agreementContent\":\"", "").replace("\"}", "").replace("\\t", "");
                    // Request code CLICK_AGREEMENT lets the hosting screen recognise this dialog's
                    // button.
                    SimpleDialogFragment.createBuilder(view.getContext(), view.fetchFragmentManager()).setMessage(Html.fromHtml(content))
                            .setCancelable(true).setPositiveButtonText("确定").setRequestCode(CLICK_AGREEMENT).show();
                }
            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                view.showDialog(msgRespond.getMessage());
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

    /**
     * 进行投标
     */
    public void purchase(final BigInteger amount, String encodedID, final Coupon selectedCoupon, final boolean isToggle) {
        view.getProgressDialog().setMessage("处理中...");
        view.showProgressDialog(true);
        final PurchaseRequest purchaseRequest = new PurchaseRequest();
        // The BigInteger amount is sent as its decimal string.
        purchaseRequest.setTenderAmount(amount.toString());
        // Without a coupon, cardIds stays unset and is later left out of the signed string.
        if (selectedCoupon != null) {
            purchaseRequest.setCardIds(selectedCoupon.getId());
        }
        purchaseRequest.setBorrowid(product.getEncodedID());
        // mobileMessage is the inverse of isToggle. When isToggle is false, the trade password
        // field is set to the literal text null.
        purchaseRequest.setMobileMessage(isToggle ? "false" : "true");
        if (!isToggle) {
            purchaseRequest.setTradePassward("null");
        }

        // The signed string lists the fields in a fixed order: tenderAmount, borrowid,
        // mobileMessage, tradePassward, appToken, deviceNumber, then cardIds only if it is set.
        // Each value is read back from the request, so the signed values match those sent.
        StringBuilder builder = new StringBuilder();
        builder.append("tenderAmount=" + purchaseRequest.getTenderAmount() + "&")
                .append("borrowid=" + purchaseRequest.getBorrowid() + "&").append("mobileMessage=" + purchaseRequest.getMobileMessage() + "&").
                append("tradePassward=" + purchaseRequest.getTradePassward() + "&").
                append("appToken=" + purchaseRequest.getAppToken() + "&").append("deviceNumber=" + purchaseRequest.getDeviceNumber());
        if (!StringUtils.isEmpty(purchaseRequest.getCardIds())) {
            builder.append("&cardIds=" + purchaseRequest.getCardIds());
        }
        // Spaces are removed from the Des3.encode output before it is stored as the sign. If
        // encoding throws, the stack trace is printed and the request is still sent.
        String sign = builder.toString();
        try {
            purchaseRequest.setSign(StringUtils.replace(Des3.encode(sign), " ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }


        tradingManager.purchaseProduct(purchaseRequest, new BaseModel.OnDataLoadListener<PurchaseRespond>() {
            @Override
            public void onSuccess(final PurchaseRespond purchaseRespond) {

                // Expiry is checked before success, so an expired session never reaches the
                // success or failure screens.
                if (purchaseRespond.isExpired()) {
                    doOnExpired(purchaseRespond, view.getContext());
                } else {
                    if (purchaseRespond.isSuccess()) {
                        view.toast("购买成功");
                        view.getContext().startActivity(new Intent(view.getContext(), PurchaseSuccessActivity.class));
                        // On success, PurchaseSuccessActivity is launched and this screen closes.
                        // On failure, the screen stays open beneath PurchaseFailActivity, which
                        // receives the server message.
                        view.finishView();

                    } else {
                        view.toast("购买失败");
                        view.getContext().startActivity(new Intent(view.getContext(), PurchaseFailActivity.class).putExtra("EXTRA_MSG", purchaseRespond.getMessage()));
                    }
                }


            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                // Failure dialogs show the code and the message joined by a hyphen.
                view.showDialog(msgRespond.getCode() + "-" + msgRespond.getMessage());
            }

            @Override
            public void onNetworkError(String error) {
                view.showDialog(StringUtils.trimToEmpty(error));
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);

            }
        });
    }

    /**
     * Does nothing until init has supplied a product.
     */
    public void calculateEarnings(double amount) {
        if (product != null) {
            int cycleType = product.getCycleType();
            // The annualized rate is a percentage, so it is divided by 100. The coupon rate below
            // is handled the same way.
            double expectedEarning = getEarning(amount, product.getAnnualizedRates() / 100.0, product.getPeriod(), cycleType);
            view.showExpectedEarning(CurrencyUtils.formatDecimalCurrency(expectedEarning));

            double interest = 0.0;
            if (view.getSelectedCoupon() != null) {
                interest = getEarning(amount, view.getSelectedCoupon().getRate() / 100.0, product.getPeriod(), cycleType);
            }
            view.showInterestIncome(CurrencyUtils.formatDecimalCurrency(interest));

            double cashback = 0;
            // Cashback is 1% of the amount, capped at the red-bag money. For example, 10000 gives
            // 100, which is cut to 50 if only 50 is available. Products without cashback show 0
            // and add 0 to the total.
            if (product.isCashback()) {
                cashback = ArithUtils.mul(amount, 0.01);
                cashback = cashback < redbagMoney ? cashback : redbagMoney;
            }
            view.showCashback(CurrencyUtils.formatDecimalCurrency(cashback < redbagMoney ? cashback : redbagMoney));

            // The total is the base earning plus the coupon interest plus the cashback, summed
            // with ArithUtils.
            view.showTotalIncome(CurrencyUtils.formatDecimalCurrency(ArithUtils.add(ArithUtils.add(expectedEarning, interest), cashback)));
        }
    }

    /**
     * Lists the coupon rates with CHOICE_MODE_NONE, so no item is marked as selected.
     */
    public void setListDialog(String[] couponRates) {
        ListDialogFragment.createBuilder(view.getContext(), view.fetchFragmentManager())
                .setChoiceMode(AbsListView.CHOICE_MODE_NONE)
                .setConfirmButtonText("确定")
                .setCancelButtonText("取消")
                .setItems(couponRates)
                .show();
    }

    /**
     * Computes simple interest over the product period as amount × rate × period / base. base is
     * 365 for day cycles and 12 for month cycles. For example, 10000 at 12% for 3 months gives
     * 10000 × 0.12 × 3 / 12 = 300.
     */
    private double getEarning(double buyAmount, double rate, int period, int cycleType) {
        int base = 0;
        if (cycleType == Product.TYPE_DAY) {
            base = 365;
        } else if (cycleType == Product.TYPE_MONTH) {
            base = 12;
        }
        return ArithUtils.div(ArithUtils.mul(ArithUtils.mul(buyAmount, rate), period), base);
    }

    public double getBalance() {
        return balance;
    }

    /**
     * 更新账户信息
     */
    public void onEventMainThread(AccountEvent accountEvent) {
        getAccount();
    }

    public String getUserPhone() {
        return preferenceKeyManager.KEY_PHONE().get();
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    /**
     * Replaces the list reference. A later getAccount clears and refills whatever list was set
     * here.
     */
    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    /**
     * 登录事件后，重新获取账户信息
     */
    @Override
    public void onEventMainThread(LoginEvent loginEvent) {
        // The base login handling runs first, then the account is reloaded.
        super.onEventMainThread(loginEvent);

        getAccount();
    }

    /**
     * Cancels TAG_DEFAULT requests on the product, user and trading managers.
     */
    public void cancelRequest() {
        productManager.cancelRequest("TAG_DEFAULT");
        userManager.cancelRequest("TAG_DEFAULT");
        tradingManager.cancelRequest("TAG_DEFAULT");
    }
}
