/*
 * Implements login by passing the request and listener straight to the inherited userManager, so
 * results arrive through that listener.
 */
package com.ixlenia.app.model.impl;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.ILoginModel;
import com.ixlenia.app.model.entity.request.LoginRequest;

public class LoginModel extends BaseModel implements ILoginModel {

    @Override
    public void login(LoginRequest params, OnDataLoadListener listener) {
        userManager.Login(params, listener);
    }

}
