/*
 * Account request that adds nothing to the common fields inherited from BaseRequest.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class AccountRequest extends BaseRequest {
}
