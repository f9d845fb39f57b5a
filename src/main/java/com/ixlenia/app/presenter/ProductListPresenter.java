/*
 * Loads a paged product list through productManager and passes the accumulated rows to an
 * IProductView. Subclasses supply the request's borrow parameter and pull the project list and
 * page index out of each response. productList, currentIndex and currentPageStart carry state
 * between calls. Loading page 1 resets the list, repeating the current index replaces only the
 * rows that page added, and any other index appends. init must supply a view before any load or
 * detail call, because every callback reports through it.
 */
package com.ixlenia.app.presenter;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.request.ProductDetailRequest;
import com.ixlenia.app.model.entity.request.ProductRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.model.entity.respond.ProductRespond;
import com.ixlenia.app.model.entity.respond.Project;
import com.ixlenia.app.ui.activity.LoginActivity;
import com.ixlenia.app.ui.activity.ProductDetailActivity;
import com.ixlenia.app.view.IProductView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 产品列表抽象基类
 */
public abstract class ProductListPresenter extends BasePresenter {

    public static final int TYPE_ZLB = 4;
    public static final int TYPE_YLB = 3;
    public static final int TYPE_YBB = 2;
    /**
     * Rows from every page loaded since the last page-1 load. The same list instance is handed to
     * view.showProduct each time.
     */
    private List<Product> productList = new ArrayList<>();
    private IProductView view;
    /**
     * Page index returned by getIndex for the last successful response. loadCurrent reloads it,
     * and a load with an equal index replaces rows instead of appending them.
     */
    private int currentIndex;
    /**
     * Offset in productList where the most recent page's rows begin. It is recorded before that
     * page's rows are appended.
     */
    private int currentPageStart;

    /**
     * Rejects null with IllegalArgumentException, so the request callbacks can use view directly.
     */
    public void init(IProductView view) {
        if (view == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view = view;
    }

    /**
     * 子类实现获取请求参数
     */
    public abstract String getRequestParameter();

    /**
     * 子类实现解析响应数据，并返回List<Project>
     */
    public abstract List<Project> getList(ProductRespond productRespond);

    /**
     * 子类实现解析响应数据，并返回currentIndex
     */
    public abstract int getIndex(ProductRespond productRespond);

    /**
     * 根据分页索引加载产品列表
     *
     * @param index 分页索引
     */
    public void loadProduct(final int index) {
        view.showProgressView(true);
        ProductRequest request = new ProductRequest();
        request.setBorrow(getRequestParameter());
        // The page index is sent in the request's total field.
        request.setTotal(String.valueOf(index));

        productManager.getMoreProductList(request, new BaseModel.OnDataLoadListener<ProductRespond>() {
            @Override
            public void onSuccess(ProductRespond productRespond) {
                if (productRespond != null) {
                    // Example: page 1 adds 10 rows (start 0), then page 2 adds 8 rows (start 10).
                    // Reloading page 2 clears rows 10 to 17, sets the start back to 10 and appends
                    // the fresh rows, so page 1 is untouched. Index 1 is checked first and always
                    // empties the whole list.
                    if (index == 1) {
                        productList.clear();
                    } else if (index == currentIndex) {
                        // a reload of the current page replaces that page's rows
                        productList.subList(currentPageStart, productList.size()).clear();
                    }
                    // This must be taken before appending, so a later reload of this page knows
                    // where to cut.
                    currentPageStart = productList.size();
                    ProductListPresenter.this.currentIndex = getIndex(productRespond);
                    productRespond.getBorrowResult();
                    List<Project> projects = getList(productRespond);
                    for (Project project : projects) {
                        Product product = project.getProduct();
                        // Each product is given the server time from the response it arrived in.
                        product.setServerTime(new Date(productRespond.getServiceTime()));
                        productList.add(product);
                    }
                    view.showProduct(productList);
                }

            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                view.showDialog(msgRespond.getMessage());
            }

            @Override
            public void onNetworkError(String error) {
                view.showDialog("network error:" + error);

            }

            @Override
            public void onFinish() {
                view.showProgressView(false);
                view.loadCompleted();
            }
        });
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Requests the index last returned by getIndex, which loadProduct treats as a replacement of
     * that page's rows.
     */
    public void loadCurrent() {
        loadProduct(currentIndex);
    }

    /**
     * 获取产品详情
     */
    public void getDetail(String encodedId) {
        // The returned dialog is kept so that onFinish can dismiss it.
        final DialogFragment progressDialog = view.showProgressDialog("获取产品详情...", false);
        ProductDetailRequest request = new ProductDetailRequest();
        request.setId(encodedId);
        productManager.getProductDetail(request, new BaseModel.OnDataLoadListener<ProductDetailRespond>() {
            @Override
            public void onSuccess(ProductDetailRespond productDetailRespond) {
                if (productDetailRespond != null) {
                    // The whole detail response is passed to ProductDetailActivity as an extra.
                    view.getContext().startActivity(new Intent(view.getContext(), ProductDetailActivity.class)
                            .putExtra("EXTRA_PRODUCT_DETAIL_RESPOND", productDetailRespond));
                }
            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                view.showDialog(msgRespond.getMessage());
            }

            @Override
            public void onNetworkError(String error) {
                view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }
        });

    }

    private void openLoginActivity() {
        view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
    }

    /**
     * 取消网络请求
     */
    public void cancelRequest() {
        // Cancels pending productManager requests registered under TAG_DEFAULT.
        productManager.cancelRequest("TAG_DEFAULT");
    }
}
