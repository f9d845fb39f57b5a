/*
 * Drives the home screen. It loads promotion banners and the product list and opens a product's
 * detail screen by its encoded id. It reacts to bus events from login, logout and list refresh
 * requests. The progress view is shown only until the first product load succeeds. The product
 * request is tagged "TAG_HOME", so cancelRequest can cancel it.
 */
package com.ixlenia.app.presenter;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.IHomeModel;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.event.LogoutEvent;
import com.ixlenia.app.model.entity.event.RefreshProductListEvent;
import com.ixlenia.app.model.entity.request.ProductDetailRequest;
import com.ixlenia.app.model.entity.request.ProductRequest;
import com.ixlenia.app.model.entity.request.PromotionRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.model.entity.respond.ProductRespond;
import com.ixlenia.app.model.entity.respond.Project;
import com.ixlenia.app.model.entity.respond.PromotionRespond;
import com.ixlenia.app.model.entity.respond.Result;
import com.ixlenia.app.model.impl.HomeModel;
import com.ixlenia.app.ui.activity.LoginActivity;
import com.ixlenia.app.ui.activity.ProductDetailActivity;
import com.ixlenia.app.view.IHomeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePresenter extends BasePresenter {

    private IHomeModel homeModel;

    private IHomeView view;

    /**
     * True until a non-null product response is processed; later reloads, such as those from
     * refresh events, skip showing the progress view.
     */
    private boolean isProgressActive = true;

    public HomePresenter(IHomeView homeView) {
        if (null == homeView) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        homeModel = new HomeModel();
        view = homeView;
    }

    /**
     * Shows banners only when the response carries data; failures and network errors are ignored.
     */
    public void loadBanners() {
        productManager.getPromoList(new PromotionRequest(), new BaseModel.OnDataLoadListener<PromotionRespond>() {
            @Override
            public void onSuccess(PromotionRespond data) {
                if (null != data.getData()) {
                    view.showPromotion(data.getData());
                }
            }

            @Override
            public void onFail(MsgRespond msg) {

            }

            @Override
            public void onNetworkError(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadProduct() {
        if (isProgressActive) {
            view.showProgressView(true);
        }
        // Tagged "TAG_HOME", which is the tag cancelRequest cancels.
        productManager.getProductList(new ProductRequest(), new BaseModel.OnDataLoadListener<ProductRespond>() {
            @Override
            public void onSuccess(ProductRespond data) {
                Log.i("ttt", String.valueOf(data));
                if (null != data) {
                    view.showTotalAmount(data.getTotalReg());
                    // The shown list has every product from the HJTYB result first, then at most
                    // one from the DING result.
                    List<Product> productList = new ArrayList<>();
                    Result result = data.getBorrowResult();
                    for (Project project : result.getHJTYB().getList()) {
                        Product product = project.getProduct();
                        // Each product gets the response's service time as a Date, not the device
                        // clock.
                        product.setServerTime(new Date(data.getServiceTime()));
                        productList.add(product);
                    }
                    // only the first hot fixed-term product is shown
                    for (Project project : result.getDING().getList()) {
                        Product product = project.getProduct();
                        // Example: for DING products [A not hot, B hot, C hot], only B is added,
                        // with the award rate set as its extra rate.
                        if (product.isHot()) {
                            product.setExtraRates(data.getAwardRate());
                            product.setServerTime(new Date(data.getServiceTime()));
                            productList.add(product);
                            break;
                        }
                    }
                    view.showProduct(productList);
                    // Cleared only after a successful, non-null response, so a failed first load
                    // still shows progress on the next try.
                    isProgressActive = false;
                }
            }

            @Override
            public void onFail(MsgRespond msg) {

            }

            @Override
            public void onNetworkError(String errorMsg) {
                view.showDialog(view.getContext().getString(R.string.msg_network_error));
            }

            @Override
            public void onFinish() {
                // Called on completion, so the progress view is hidden even when it was not shown.
                view.showProgressView(false);
                view.loadCompleted();
            }
        }, "TAG_HOME");
    }

    /**
     * The dialog returned by the view is kept so onFinish can dismiss it after the request
     * completes.
     */
    public void getDetail(String encodedId) {
        final DialogFragment progressBar = view.showProgressDialog("获取产品详情...", false);

        ProductDetailRequest request = new ProductDetailRequest();
        request.setId(encodedId);
        productManager.getProductDetail(request, new BaseModel.OnDataLoadListener<ProductDetailRespond>() {
            @Override
            public void onSuccess(final ProductDetailRespond data) {
                if (data != null) {
                    // The whole response is passed to the detail screen as an Intent extra rather
                    // than re-fetched there.
                    view.getContext().startActivity(new Intent(view.getContext(), ProductDetailActivity.class).putExtra("EXTRA_PRODUCT_DETAIL_RESPOND", data));
                }
            }

            @Override
            public void onFail(final MsgRespond msg) {
                view.showDialog(msg.getMessage());
            }

            @Override
            public void onNetworkError(String errorMsg) {
                view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
            }

            @Override
            public void onFinish() {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
            }
        });

    }

    private void openLoginActivity() {
        view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // Passes the login result through, so a successful login hides the promotion text and a
        // failed one does not.
        view.hidePromotionText(event.isSuccess());
    }

    public void onEventMainThread(LogoutEvent event) {
        // Logout always calls with false.
        view.hidePromotionText(false);
    }

    public void onEventMainThread(RefreshProductListEvent event) {
        // Only refresh events tagged "LIST_MAIN" reload the products.
        if (event.isTag("LIST_MAIN")) {
            loadProduct();
        }
    }

    public void cancelRequest() {
        // Cancels only product-manager requests tagged "TAG_HOME", which is the product list load.
        productManager.cancelRequest("TAG_HOME");
    }

}
