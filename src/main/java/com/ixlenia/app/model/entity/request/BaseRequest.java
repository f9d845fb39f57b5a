/*
 * Common base for every request body, including all subclasses, which fills its six fields while
 * the object is being constructed. Token, channel and version come from the preference key
 * manager, and device number and sign come from the KeyHolder singleton, so callers never set them
 * by hand. The values are read once, at construction; a token stored later does not reach a
 * request that already exists unless setAppToken is called.
 */
package com.ixlenia.app.model.entity.request;

import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.manager.KeyHolder;

import java.io.Serializable;

/**
 * 名 称： BaseRequest
 * 说 明： 请求
 */
@SuppressWarnings("ALL")
public class BaseRequest implements Serializable {
    /**
     * Field initializers run in declaration order on each construction, so the singletons these
     * lookups use must be set up before any request is built.
     */
    private String appToken = ManagerFactory.getInstance().getPreferenceKeyManager().KEY_TOKEN().get();
    private String deviceNumber = KeyHolder.getInstance().getUnique();
    private String sign = KeyHolder.getInstance().getSign();
    /**
     * sourceFirst is the only fixed value; the other five come from stored state.
     */
    private String sourceFirst = "Android";
    private String sourceSecond = ManagerFactory.getInstance().getPreferenceKeyManager().KEY_CHANNEL().get();
    private String version = ManagerFactory.getInstance().getPreferenceKeyManager().KEY_VERSION().get();

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }


    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSourceFirst() {
        return sourceFirst;
    }

    public void setSourceFirst(String sourceFirst) {
        this.sourceFirst = sourceFirst;
    }

    public String getSourceSecond() {
        return sourceSecond;
    }

    public void setSourceSecond(String sourceSecond) {
        this.sourceSecond = sourceSecond;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
