/*
 * No-op IPayment base; subclasses override pay to do the work.
 */
package com.ixlenia.app.model.entity;

public class Payment extends BaseEntity implements IPayment {

    @Override
    public void pay(final String paymentJSON) {
    }
}
