/*
 * Contract for starting a login whose result comes back through the listener.
 */
package com.ixlenia.app.model;

import com.ixlenia.app.model.entity.request.LoginRequest;

public interface ILoginModel {

    void login(LoginRequest request, BaseModel.OnDataLoadListener listener);

}
