/*
 * Adapts the shared product-list presenter to the ZL section of a product response, returning that
 * section's project list and current page and requesting it with "ZL;10".
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.entity.respond.ProductRespond;
import com.ixlenia.app.model.entity.respond.Project;

import java.util.List;

/**
 * Project name: IxleNia
 * <p>
 * Description: 债转宝列表
 */
public class ZLBListPresenter extends ProductListPresenter {
    @Override
    public List<Project> getList(ProductRespond respond) {
        return respond.getBorrowResult().getZL().getList();
    }

    @Override
    public int getIndex(ProductRespond respond) {
        return respond.getBorrowResult().getZL().getCurrentPage();
    }

    @Override
    public String getRequestParameter() {
        // The "ZL" prefix matches the response section that getList and getIndex read.
        return "ZL;10";
    }
}
