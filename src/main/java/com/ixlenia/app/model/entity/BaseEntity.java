/*
 * Empty Serializable base that lets entities such as Bank and Product be Java-serialised.
 */
package com.ixlenia.app.model.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {

}
