/*
 * Injection contract through which a component fills an AdvertImgActivity's dependencies.
 */
package com.tellara.vip.modules.advert;

public interface AdvertImgInjector {

  void inject(AdvertImgActivity activity);
}
