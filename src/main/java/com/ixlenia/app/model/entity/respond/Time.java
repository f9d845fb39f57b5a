package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.BaseEntity;

/**
 * A date as the server sends it: an object whose "time" is epoch milliseconds (other keys such as
 * year or month are ignored), or a bare number, which binds through the long constructor.
 * Serializable, since it travels inside extras.
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Time extends BaseEntity {

    private long time;// epoch milliseconds

    /**
     * Used for the object form, where "time" is set afterwards.
     */
    public Time() {
    }

    /**
     * Binds the bare-number form. For example, 1500 gives time 1500 ms after the epoch.
     */
    public Time(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
