/*
 * Adapts the shared product-list presenter to the QD section of a product response: it reads that
 * section's project list and current page, supplies the "QD;10" request parameter that asks for
 * it, and reloads the current page when a RefreshProductListEvent tagged "LIST_DEFAULT" arrives.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.entity.event.RefreshProductListEvent;
import com.ixlenia.app.model.entity.respond.ProductRespond;
import com.ixlenia.app.model.entity.respond.Project;

import java.util.List;

/**
 * Project name: IxleNia
 * <p>
 * Description: 月利宝列表
 */
public class YLBListPresenter extends ProductListPresenter {
    public YLBListPresenter() {
        super();
    }

    @Override
    public List<Project> getList(ProductRespond respond) {
        // Requires the response's borrow result and its QD section to be non-null; otherwise the
        // chained getters throw NullPointerException.
        return respond.getBorrowResult().getQD().getList();
    }

    @Override
    public int getIndex(ProductRespond respond) {
        return respond.getBorrowResult().getQD().getCurrentPage();
    }

    @Override
    public String getRequestParameter() {
        return "QD;10";
    }

    public void onEventMainThread(RefreshProductListEvent event) {
        // Events with any other tag are ignored, so other lists can be refreshed without this one
        // reloading.
        if (event.isTag("LIST_DEFAULT")) {
            loadCurrent();
        }
    }
}
