/*
 * Declares the injector method that fills a SearchActivity's injected members.
 */
package com.tellara.vip.modules.search;

public interface SearchActivityComponent {
    void injectSearchActivity(SearchActivity obj);
}
