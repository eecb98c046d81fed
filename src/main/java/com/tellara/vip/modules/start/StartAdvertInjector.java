/*
 * Injection callback that StartAdvertBaseActivity.inject() casts its component to.
 */
package com.tellara.vip.modules.start;

public interface StartAdvertInjector
{
    void injectStartAdvert(StartAdvertActivity activity);
}
