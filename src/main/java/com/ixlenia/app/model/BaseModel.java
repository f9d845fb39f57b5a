package com.ixlenia.app.model;

import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.manager.ProductManager;
import com.ixlenia.app.manager.UserManager;
import com.ixlenia.app.model.entity.respond.MsgRespond;

/**
 * Each instance fetches both managers from the ManagerFactory singleton when it is built, so
 * subclasses can call them directly.
 */
public class BaseModel {
    public UserManager userManager;
    public ProductManager productManager;

    public BaseModel() {
        productManager = ManagerFactory.getInstance().getProductManager();
        userManager = ManagerFactory.getInstance().getUserManager();
    }


    /**
     * Callback for asynchronous loads. onFail gets a parsed server message and onNetworkError a
     * plain string; onFinish runs after every outcome.
     */
    public interface OnDataLoadListener<T> {
        void onSuccess(T t);

        void onFail(MsgRespond respond);

        void onNetworkError(String msg);

        void onFinish();
    }

}
