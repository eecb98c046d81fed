/*
 * An empty type with no fields or methods, so an instance carries only its type.
 */
package com.tellara.vip.model.mine;

public final class MineLine1Model {
}
