/*
 * Empty final class with no fields or methods, so its instances carry no data.
 */
package com.tellara.vip.model.type;

public final class TypeBackTopSearchModel {
}
