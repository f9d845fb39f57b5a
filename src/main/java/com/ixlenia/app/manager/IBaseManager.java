/*
 * Shared base of every manager interface, letting callers cancel pending requests by tag.
 */
package com.ixlenia.app.manager;

public interface IBaseManager {
    void cancelRequest(String tag);
}
