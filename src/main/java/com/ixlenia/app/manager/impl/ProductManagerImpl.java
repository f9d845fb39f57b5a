/*
 * Implements ProductManager by passing each call to BaseManager.post with a fixed endpoint and the
 * response class to parse into. The listener goes straight through, so callers receive results
 * only through BaseModel.OnDataLoadListener.
 */
package com.ixlenia.app.manager.impl;

import com.ixlenia.app.manager.ProductManager;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.AgreementRequest;
import com.ixlenia.app.model.entity.request.BaseRequest;
import com.ixlenia.app.model.entity.request.ProductDetailRequest;
import com.ixlenia.app.model.entity.request.ProductInvestRecordRequest;
import com.ixlenia.app.model.entity.request.ProductRecordRequest;
import com.ixlenia.app.model.entity.request.ProductRequest;
import com.ixlenia.app.model.entity.request.PromotionRequest;
import com.ixlenia.app.model.entity.respond.AgreementRespond;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.model.entity.respond.ProductInvestRecordRespond;
import com.ixlenia.app.model.entity.respond.ProductRespond;
import com.ixlenia.app.model.entity.respond.ProductTenderRecordRespond;
import com.ixlenia.app.model.entity.respond.PromotionRespond;

public class ProductManagerImpl extends BaseManager implements ProductManager {


    @Override
    public void getPromoList(PromotionRequest promotionRequest,
        BaseModel.OnDataLoadListener l) {
        post(promotionRequest, "https://m.lending-app.example/getBanner.do", PromotionRespond.class, l);
    }

    /**
     * 获取首页投资模块信息
     * @param productRequest
     * @param l
     * @param builderUUID
     */
    @Override
    public void getProductList(ProductRequest productRequest,
        BaseModel.OnDataLoadListener l, String builderUUID) {
        // The productRequest argument is not sent: a new BaseRequest is posted, the query string
        // is fixed in the address, and builderUUID is handed to the five-argument post.
        post(new BaseRequest(), "https://m.lending-app.example/wap_getPageData.do?borrow=DING;2,HJTYB;1",
            ProductRespond.class, l, builderUUID);
    }

    @Override
    public void getMoreProductList(ProductRequest productRequest,
        BaseModel.OnDataLoadListener l) {
        // Here productRequest itself is posted to the same page-data address with an empty query
        // string, and no builderUUID is passed.
        post(productRequest, "https://m.lending-app.example/wap_getPageData.do?", ProductRespond.class, l);
    }

    @Override
    public void getProductDetail(ProductDetailRequest productDetailRequest,
        BaseModel.OnDataLoadListener l) {
        post(productDetailRequest, "https://m.lending-app.example/borrowInfo.do", ProductDetailRespond.class, l);
    }

    @Override
    public void getProductAgreement(AgreementRequest agreementRequest,
        BaseModel.OnDataLoadListener l) {
        post(agreementRequest, "https://m.lending-app.example/getAgreement.do", AgreementRespond.class, l);
    }

    @Override
    public void getProductInvestRecord(ProductInvestRecordRequest investRequest,
        BaseModel.OnDataLoadListener l) {
        // Same endpoint as getProductTenderRecord; only the request type and the response class
        // used to parse the reply differ.
        post(investRequest, "https://m.lending-app.example/tenderlist.do", ProductInvestRecordRespond.class, l);
    }

    @Override
    public void getProductTenderRecord(ProductRecordRequest productRecordRequest,
        BaseModel.OnDataLoadListener l) {
        // Reuses the invest-record address but parses into ProductTenderRecordRespond, so changing
        // that endpoint affects both calls.
        post(productRecordRequest, "https://m.lending-app.example/tenderlist.do", ProductTenderRecordRespond.class, l);
    }
}
