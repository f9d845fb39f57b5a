package com.ixlenia.app.model.entity;

/**
 * 名 称： BankAccount
 * 说 明： 银行卡账户。"Bindind" keeps the spelling its callers use.
 */
public class BankAccount extends BaseEntity {

    private Bank bank;
    private String accountNo;// 卡号
    private boolean bindindStatus;// 是否已绑定
    /**
     * Compared with the constant first in isLianLian and isYiLian, so a null payment type gives
     * false, not an exception.
     */
    private String paymentType;// 支付方式，Bank.PAYMENT_TYPE_*

    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * The card number with every character but the last four replaced by '*'; "" for null.
     */
    public String getCoveredAccountNo() {
        return cover(accountNo);
    }

    public boolean isBindindStatus() {
        return bindindStatus;
    }

    public void setBindindStatus(boolean bindindStatus) {
        this.bindindStatus = bindindStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isLianLian() {
        return Bank.PAYMENT_TYPE_LIANLIAN.equals(paymentType);
    }

    public boolean isYiLian() {
        return Bank.PAYMENT_TYPE_YILIAN.equals(paymentType);
    }

    /**
     * Masks all but the last four characters of a card number, e.g. "6222001234" gives "******1234".
     */
    public static String cover(String accountNo) {
        // A null number gives "" so callers can display the result without a check.
        if (accountNo == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // keep counts the masked characters; four or fewer characters give 0 and the number comes
        // back unmasked, e.g. "123" gives "123".
        int keep = Math.max(0, accountNo.length() - 4);
        for (int i = 0; i < keep; i++) {
            builder.append('*');
        }
        return builder.append(accountNo.substring(keep)).toString();
    }
}
