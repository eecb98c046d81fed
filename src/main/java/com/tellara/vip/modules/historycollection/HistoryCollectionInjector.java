/*
 * Injection contract through which a component fills a HistoryCollectionActivity's dependencies.
 */
package com.tellara.vip.modules.historycollection;

public interface HistoryCollectionInjector {

  void inject(HistoryCollectionActivity activity);
}
