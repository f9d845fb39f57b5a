/*
 * Request carrying one msg_id string on top of the common fields; msg_id defaults to empty rather
 * than null.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class UpdateMsgRequest extends BaseRequest {
    private String msg_id = "";

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
