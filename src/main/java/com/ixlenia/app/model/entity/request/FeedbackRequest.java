/*
 * Feedback request adding the message content and a phone number string to the common BaseRequest
 * fields; both stay null until a caller sets them.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class FeedbackRequest extends BaseRequest {

    private String content;
    private String frontPhoneNo;

    public String getFrontPhoneNo() {
        return frontPhoneNo;
    }

    public void setFrontPhoneNo(String frontPhoneNo) {
        this.frontPhoneNo = frontPhoneNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
