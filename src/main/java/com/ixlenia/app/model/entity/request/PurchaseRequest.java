/*
 * Holds the parameters of one investment order, all as strings: the amount, the product's encoded
 * id, the mobileMessage flag, the trade password and optional coupon ids. The fields inherited
 * from BaseRequest are sent alongside them.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： PurchaseRequest
 * 说 明： 投资 (m_tender.do)；tradePassward 保留原拼写
 */
@SuppressWarnings("ALL")
public class PurchaseRequest extends BaseRequest {

    /**
     * Kept as text, so nothing here checks that it is numeric, positive or within any limit.
     */
    private String tenderAmount;// 投资金额
    private String borrowid;// 产品 id（encodedID）
    /**
     * The value is the literal text "true" or "false", not a boolean, so callers must set one of
     * those two strings.
     */
    private String mobileMessage;// "true" / "false"
    private String tradePassward;// 交易密码
    private String cardIds;// 加息券 id，可为空

    public String getTenderAmount() {
        return tenderAmount;
    }

    public void setTenderAmount(String tenderAmount) {
        this.tenderAmount = tenderAmount;
    }

    public String getBorrowid() {
        return borrowid;
    }

    public void setBorrowid(String borrowid) {
        this.borrowid = borrowid;
    }

    public String getMobileMessage() {
        return mobileMessage;
    }

    public void setMobileMessage(String mobileMessage) {
        this.mobileMessage = mobileMessage;
    }

    public String getTradePassward() {
        return tradePassward;
    }

    public void setTradePassward(String tradePassward) {
        this.tradePassward = tradePassward;
    }

    public String getCardIds() {
        return cardIds;
    }

    public void setCardIds(String cardIds) {
        this.cardIds = cardIds;
    }
}
