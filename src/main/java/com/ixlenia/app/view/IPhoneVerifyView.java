/*
 * Phone verification contract: fills in the number and can start either the register or login
 * screen.
 */
package com.ixlenia.app.view;

public interface IPhoneVerifyView extends IBaseView {

    void setPhoneNo(String phoneNo);

    void startRegisterActivity();

    void startLoginActivity();

    void showProgressView(boolean show);

    void finishView();

}
