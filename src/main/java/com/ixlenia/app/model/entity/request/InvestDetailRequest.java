package com.ixlenia.app.model.entity.request;

/**
 * 名 称： InvestDetailRequest
 * 说 明： 投资详情
 */
@SuppressWarnings("ALL")
public class InvestDetailRequest extends BaseRequest {

}
