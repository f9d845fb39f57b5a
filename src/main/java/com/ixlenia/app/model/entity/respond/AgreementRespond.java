package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of getAgreement.do. content may hold raw escapes and %PLACEHOLDER% marks; callers strip them.
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AgreementRespond extends BaseRespond {

    private String content;// 协议内容

    /**
     * Returned as received. Nothing here strips escapes or placeholders, so each caller must do it
     * before display.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
