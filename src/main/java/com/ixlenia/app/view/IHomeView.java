/*
 * Home screen contract: shows banners, products and a total amount, toggles promotion text and
 * progress, and reports load completion.
 */
package com.ixlenia.app.view;

import android.support.v4.app.DialogFragment;

import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.respond.Banner;

import java.util.List;

public interface IHomeView extends IBaseView {

    void showPromotion(List<Banner> banner);

    void hidePromotionText(boolean hide);

    void showProduct(List<Product> products);

    void showProgressView(boolean show);

    /**
     * Overloads the base showProgressDialog(boolean); this variant takes text and cancelability
     * and returns the DialogFragment.
     */
    DialogFragment showProgressDialog(String text, boolean cancelable);

    void loadCompleted();

    void showTotalAmount(long totalAmount);

}
