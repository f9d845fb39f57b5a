/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.ixlenia.app.model;

public interface IHomeModel {
}
