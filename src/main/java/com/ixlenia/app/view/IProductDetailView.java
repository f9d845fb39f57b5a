/*
 * Product detail contract: shows product info, an invest button configured from a Product, and an
 * invest count as a long.
 */
package com.ixlenia.app.view;

import android.app.Activity;

import com.ixlenia.app.model.entity.Product;

public interface IProductDetailView extends IBaseView {

    void showProductInfo(Product product);

    void finishView();

    Activity getActivity();

    void showInvestButton(Product product);

    void showInvestCount(long count);

}
