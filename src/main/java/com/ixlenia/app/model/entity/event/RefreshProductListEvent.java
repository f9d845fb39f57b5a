package com.ixlenia.app.model.entity.event;

/**
 * Asks the product list named by tag (e.g. "LIST_MAIN", "LIST_DEFAULT") to reload.
 */
@SuppressWarnings("ALL")
public class RefreshProductListEvent extends BaseEvent {

    private String tag;

    public RefreshProductListEvent(String tag) {
        this.tag = tag;
    }

    public boolean isTag(String tag) {
        // A null tag in the event matches nothing, not even a null argument.
        return this.tag != null && this.tag.equals(tag);
    }
}
