/*
 * Declares the activity-level injection contract as one abstract type. It joins the per-activity
 * injector interfaces with ActivityGraph, Hilt's entry points for view-model factories and
 * fragment component builders, and GeneratedGraph, so that a single implementation serves all of
 * them.
 */
package app.api;

import com.tellara.vip.modules.advert.AdvertImgInjector;
import com.tellara.vip.modules.historycollection.HistoryCollectionInjector;
import com.tellara.vip.modules.main.MainActivityInjector;
import com.tellara.vip.modules.search.SearchActivityComponent;
import com.tellara.vip.modules.settings.SettingsActivityComponent;
import com.tellara.vip.modules.splash.SplashInjector;
import com.tellara.vip.modules.start.StartAdvertInjector;
import com.tellara.vip.modules.videodetail.VideoDetailInjector;
import com.tellara.vip.modules.webview.WebViewInjector;

import generated.GeneratedGraph;
import graph.ActivityGraph;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * ApplicationComponentImpl.ActivityComponentImpl is the concrete subclass that implements these
 * methods.
 */
public abstract class ActivityInjectorBase implements AdvertImgInjector,HistoryCollectionInjector,MainActivityInjector,SearchActivityComponent,SettingsActivityComponent,SplashInjector,StartAdvertInjector,VideoDetailInjector,WebViewInjector,ActivityGraph,DefaultViewModelFactories.ActivityEntryPoint,dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,GeneratedGraph {}
