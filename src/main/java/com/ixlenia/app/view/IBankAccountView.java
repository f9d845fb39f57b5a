/*
 * Contract for a screen that shows a list of bank accounts and can close itself.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.BankAccount;

import java.util.List;

public interface IBankAccountView extends IBaseView {

    void showBankAccountList(List<BankAccount> bankAccounts);

    void finishView();

}
