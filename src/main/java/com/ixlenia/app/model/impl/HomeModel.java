/*
 * Declares no members and only combines BaseModel with the IHomeModel type.
 */
package com.ixlenia.app.model.impl;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.IHomeModel;

public class HomeModel extends BaseModel implements IHomeModel {
}
