/*
 * Real-name check parameters; both must be encrypted before they are set, since BaseManager only
 * URL-encodes each non-null value.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： NameVerifyRequest
 * 说 明： 实名认证 (checkRealname.do)；两项均已加密
 */
@SuppressWarnings("ALL")
public class NameVerifyRequest extends BaseRequest {

    private String name;// 真实姓名
    private String idno;// 身份证号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }
}
