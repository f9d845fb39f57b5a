/*
 * Single-method contract for starting a payment from a JSON order string.
 */
package com.ixlenia.app.model.entity;

public interface IPayment {

    public void pay(final String paymentJSON);

}
