/*
 * Request that adds one borrowid string to the common BaseRequest fields; borrowid stays null
 * until set.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class AgreementRequest extends BaseRequest {

    private String borrowid;

    public String getBorrowid() {
        return borrowid;
    }

    public void setBorrowid(String borrowid) {
        this.borrowid = borrowid;
    }
}
