/*
 * Declares the injector method that fills a SettingsActivity's injected members.
 */
package com.tellara.vip.modules.settings;

public interface SettingsActivityComponent {
    void injectSettingsActivity(SettingsActivity obj);
}
