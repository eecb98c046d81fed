/*
 * Declares one callback that performs dependency injection into a SplashActivity.
 */
package com.tellara.vip.modules.splash;

public interface SplashInjector
{
    void injectSplash(SplashActivity activity);
}
