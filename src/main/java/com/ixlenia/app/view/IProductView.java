/*
 * Product list contract; like the home view it overloads showProgressDialog with a
 * text-and-cancelable variant returning a DialogFragment.
 */
package com.ixlenia.app.view;

import android.support.v4.app.DialogFragment;

import com.ixlenia.app.model.entity.Product;

import java.util.List;

public interface IProductView extends IBaseView {

    void showProduct(List<Product> products);

    void showProgressView(boolean show);

    DialogFragment showProgressDialog(String text, boolean cancelable);

    void loadCompleted();

}
