/*
 * Tells ProductListPresenter how to fetch and read the full project list. It sends a fixed request
 * string and takes both the list and the current page from the DING group of the reply.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.entity.respond.ProductRespond;
import com.ixlenia.app.model.entity.respond.Project;

import java.util.List;

/**
 * 全部项目
 */
public class AllListPresenter extends ProductListPresenter {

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
        return "DING;10,QD;10";
    }
}
