/*
 * An empty type with no fields or methods, so an instance carries only its type.
 */
package com.tellara.vip.model.collection;

public final class BackTopSearchModel {
}
