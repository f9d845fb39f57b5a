/*
 * Product-side requests for promotions, product lists, details, agreements and record lists; each
 * method sends a request object and hands its result to the listener instead of returning it.
 */
package com.ixlenia.app.manager;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.AgreementRequest;
import com.ixlenia.app.model.entity.request.ProductDetailRequest;
import com.ixlenia.app.model.entity.request.ProductInvestRecordRequest;
import com.ixlenia.app.model.entity.request.ProductRecordRequest;
import com.ixlenia.app.model.entity.request.ProductRequest;
import com.ixlenia.app.model.entity.request.PromotionRequest;

public interface ProductManager extends IBaseManager{

    void getPromoList(PromotionRequest promotionRequest, BaseModel.OnDataLoadListener l);

    /**
     * Only method here with an extra builderUUID, which the implementation passes on to its post
     * call.
     */
    void getProductList(ProductRequest productRequest, BaseModel.OnDataLoadListener l, String builderUUID);

    /**
     * Follow-up list call; it carries no builderUUID.
     */
    void getMoreProductList(ProductRequest productRequest, BaseModel.OnDataLoadListener l);

    void getProductDetail(ProductDetailRequest productDetailRequest, BaseModel.OnDataLoadListener l);

    void getProductAgreement(AgreementRequest agreementRequest, BaseModel.OnDataLoadListener l);

    void getProductInvestRecord(ProductInvestRecordRequest investRequest, BaseModel.OnDataLoadListener l);

    /**
     * Takes a ProductRecordRequest, a different type from the invest-record call above.
     */
    void getProductTenderRecord(ProductRecordRequest productRecordRequest, BaseModel.OnDataLoadListener l);
}
