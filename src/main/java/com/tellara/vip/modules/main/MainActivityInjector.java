/*
 * Declares the single hook that injects dependencies into a MainActivity instance.
 */
package com.tellara.vip.modules.main;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
