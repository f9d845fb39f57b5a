package com.ixlenia.app.model.entity.request;

/**
 * 名 称： WithdrawRequest
 * 说 明： 取现 (wap_cash.do)
 */
@SuppressWarnings("ALL")
public class WithdrawRequest extends BaseRequest {

    /**
     * Amount as text; no format or minimum is enforced here.
     */
    private String money;// 取现金额

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
