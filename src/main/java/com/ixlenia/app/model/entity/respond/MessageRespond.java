/*
 * Message-list response pairing a Page of MsgInfo entries with an int flag islook; Jackson fills
 * both private fields by name and ignores other keys.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.MsgInfo;

/**
 * 消息
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageRespond extends BaseRespond {
    /**
     * Stays 0 when the server omits the key, so a sent 0 and an absent key cannot be told apart.
     */
    private int islook;
    private Page<MsgInfo> resultModel;

    public int getIslook() {
        return islook;
    }

    public void setIslook(int islook) {
        this.islook = islook;
    }

    public Page<MsgInfo> getResultModel() {
        return resultModel;
    }

    public void setResultModel(Page<MsgInfo> resultModel) {
        this.resultModel = resultModel;
    }
}
