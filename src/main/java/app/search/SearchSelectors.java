/*
 * Registers one presenter instance for each of three search model classes: keyboard, hot history
 * and content.
 */
package app.search;

import app.base.PresenterSelector;

import N2.SearchKeyboardPresenter;

import app.search.hothistory.SearchHotHistoryPresenter;

import app.search.content.SearchContentPresenter;

import com.tellara.vip.model.hothistory.SearchHotHistorySelectorModel;
import com.tellara.vip.model.keyboard.SearchKeyboardSelectorModel;
import com.tellara.vip.model.searchcontent.SearchContentSelectorModel;
import com.tellara.vip.modules.search.SearchActivity;

public final class SearchSelectors extends PresenterSelector {
    public SearchSelectors(SearchActivity context) {
        // Each presenter is built once here with the same SearchActivity, so every item of a given
        // model class maps to that single registered instance.
        addInstancePresenter(SearchKeyboardSelectorModel.class, new SearchKeyboardPresenter(context));
        addInstancePresenter(SearchHotHistorySelectorModel.class, new SearchHotHistoryPresenter(context));
        addInstancePresenter(SearchContentSelectorModel.class, new SearchContentPresenter(context));
    }
}
