/*
 * Adds nothing; it is the base view contract under its own type.
 */
package com.ixlenia.app.view;

public interface IInvitationView extends IBaseView {

}
