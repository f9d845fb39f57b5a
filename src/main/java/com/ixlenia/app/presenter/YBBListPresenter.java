/*
 * Specializes ProductListPresenter for the DING group of a product response. The list and the
 * current page are read from getBorrowResult().getDING(), and the request parameter is the fixed
 * string DING;10. A RefreshProductListEvent tagged LIST_DEFAULT triggers loadCurrent.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.entity.event.RefreshProductListEvent;
import com.ixlenia.app.model.entity.respond.ProductRespond;
import com.ixlenia.app.model.entity.respond.Project;

import java.util.List;

/**
 * Project list present: DING
 */
public class YBBListPresenter extends ProductListPresenter {


    @Override
    public List<Project> getList(ProductRespond respond) {
        return respond.getBorrowResult().getDING().getList();
    }

    @Override
    public int getIndex(ProductRespond respond) {
        return respond.getBorrowResult().getDING().getCurrentPage();
    }

    @Override
    public String getRequestParameter() {
        return "DING;10";
    }

    public void onEventMainThread(RefreshProductListEvent event){
        if(event.isTag("LIST_DEFAULT")){
            loadCurrent();
        }
    }
}
