/*
 * Holds one user message: id, title, send time as a Time, content and a read flag. Jackson reads
 * and writes the private fields directly and skips unknown JSON keys, so extra server fields do
 * not make parsing fail.
 */
package com.ixlenia.app.model.entity;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.respond.Time;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgInfo extends BaseEntity {

    /**
     * Values for messageStatus; an int defaults to 0, so a message whose JSON lacks the status
     * reads as STATUS_UNREAD.
     */
    public static final int STATUS_UNREAD = 0;
    public static final int STATUS_READ = 1;

    private String id;
    private String messageTitle;
    private Time messageSendDateTime;
    private String messageContent;
    private int messageStatus;

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public Time getMessageSendDateTime() {
        return messageSendDateTime;
    }

    public void setMessageSendDateTime(Time messageSendDateTime) {
        this.messageSendDateTime = messageSendDateTime;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

}
