/*
 * Maps row item types to the presenters that draw them, for two list screens: one constructor sets
 * up the collection screen and the other sets up the type screen with its filter rows. Each call
 * registers a presenter either for a model class (addInstancePresenter) or for a ListRow whose
 * cells use a given inner presenter class (addClassPresenter). The adapter can then pick the
 * presenter for each object in its list.
 */
package adapter.config;

import app.base.PresenterSelector;

import app.type.TypeFragment;

import app.ui.presenter.VideoPresenter;
import app.ui.presenter.SearchFooterPresenter;
import typeitems.TypeFilterDataPresenter;
import typeitems.TypeFilterHeaderPresenter;

import typepage.TypeFilterPresenter;
import typepage.TypeRowPresenter;

import app.collection.ui.CollectionFragment;

import collectitems.LoadMorePresenter;
import app.collection.presenter.CollectionPresenter;


import androidx.leanback.widget.ListRow;

import com.tellara.vip.model.collection.BackTopSearchModel;
import com.tellara.vip.model.collection.LoadMoreModel;
import com.tellara.vip.model.type.TypeBackTopSearchModel;
import com.tellara.vip.model.type.TypeFilterDataModel;
import com.tellara.vip.model.type.TypeFilterHeaderColumnModel;
import com.tellara.vip.model.type.TypeFilterModel;
import com.tellara.vip.model.type.TypeLoadMoreModel;
import com.tellara.vip.modules.type.vm.TypeVm;

/**
 * <p>描述：收藏与类型页面的适配器注册</p>
 */
public class TypeAdapterRegistry extends PresenterSelector {
    /**
     * Collection screen: ListRow items are drawn by TypeRowPresenter with CollectionPresenter for
     * their cells, and the footer presenter receives the fragment.
     */
    public TypeAdapterRegistry(CollectionFragment fragment) {
        //节目
        addClassPresenter(ListRow.class, new TypeRowPresenter(),CollectionPresenter.class);
        //加载更多
        addInstancePresenter(LoadMoreModel.class, new LoadMorePresenter());
        //backTopSearch
        addInstancePresenter(BackTopSearchModel.class, new SearchFooterPresenter(fragment));
    }

    /**
     * Type screen: the filter header and filter data presenters share the view model, while
     * ListRow cells use VideoPresenter instead of CollectionPresenter.
     */
    public TypeAdapterRegistry(TypeVm viewModel, TypeFragment fragment) {
        //筛选头部
        addInstancePresenter(TypeFilterModel.class,new TypeFilterPresenter(viewModel,fragment));
        //筛选的title
        addInstancePresenter(TypeFilterHeaderColumnModel.class,new TypeFilterHeaderPresenter());
        //筛选的数据
        addInstancePresenter(TypeFilterDataModel.class,new TypeFilterDataPresenter(viewModel));
        //节目
        addClassPresenter(ListRow.class, new TypeRowPresenter(),VideoPresenter.class);
        //加载更多
        addInstancePresenter(TypeLoadMoreModel.class, new LoadMorePresenter());
        //backTop和搜索
        addInstancePresenter(TypeBackTopSearchModel.class, new SearchFooterPresenter(fragment));
    }

}
