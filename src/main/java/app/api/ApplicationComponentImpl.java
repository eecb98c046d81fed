/*
 * Builds a Hilt-style component tree from nested classes. ApplicationComponentBuilder creates the
 * application component, which hands out activity-retained components; those build activity
 * components, which in turn build fragment components. View-model components are built on request
 * through the factory that the activity component returns. Each child keeps references to its
 * parents so it can reach shared state, chiefly the application-level appStateProvider that
 * supplies ActivityStack to activities. View models come from a provider selected by an integer id
 * and are published under class-name keys, so the ids, the switch cases, the map entries and the
 * key set must stay in step.
 */
package app.api;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.tellara.vip.app.MainApplication;
import com.tellara.vip.modules.advert.AdvertImgActivity;
import com.tellara.vip.modules.advert.vm.AdvertImgVm;
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity;
import com.tellara.vip.modules.historycollection.collection.vm.CollectionVm;
import com.tellara.vip.modules.historycollection.history.vm.HistoryVm;
import com.tellara.vip.modules.historycollection.vm.HistoryCollectionVm;
import com.tellara.vip.modules.loginregister.login.vm.LoginVm;
import com.tellara.vip.modules.loginregister.reg.vm.RegVm;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.main.vm.MainVm;
import com.tellara.vip.modules.mine.vm.MineVm;
import com.tellara.vip.modules.recommend.vm.RecommendVm;
import com.tellara.vip.modules.search.SearchActivity;
import com.tellara.vip.modules.search.main.vm.SearchViewModel;
import com.tellara.vip.modules.settings.SettingsActivity;
import com.tellara.vip.modules.settings.vm.SettingsVm;
import com.tellara.vip.modules.splash.SplashActivity;
import com.tellara.vip.modules.splash.vm.SplashVm;
import com.tellara.vip.modules.start.StartAdvertActivity;
import com.tellara.vip.modules.start.vm.StartAdvertVm;
import com.tellara.vip.modules.type.vm.TypeVm;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomPlayerVm;
import com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomRateVm;
import com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomSectionVm;
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm;
import com.tellara.vip.modules.webview.WebViewActivity;
import com.tellara.vip.modules.webview.vm.WebViewVm;

import app.util2.ActivityStack;
import app.config.BuilderPreconditions;
import app.collection.ui.CollectionFragment;
import app.history.HistoryFragment;
import app.recommend.RecommendFragment;
import app.type.TypeFragment;
import modules.mine.MineFragment;
import loginregister.ui.LoginFragment;
import loginregister.ui.RegisterFragment;
import detail.player.PlayerFullPlayerFragment;
import detail.player.PlayerFullRateFragment;
import detail.player.PlayerFullSectionFragment;
import app.container.ContainerFragment;
import builder.ActivityGraphBuilder;
import builder.FragmentGraphBuilder;
import builder.RetainedGraphBuilder;
import builder.ViewModelGraphBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.MapBuilder;
import di.Providers;
import dagger.internal.SetBuilder;
import graph.ActivityGraph;
import graph.FragmentGraph;
import graph.RetainedGraph;
import graph.ViewModelGraph;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
  /**
   * Supplies the ActivityStack assigned to each injected activity. It is set in initialize during
   * construction and read afterwards by ActivityComponentImpl.
   */
  private Provider<ActivityStack> appStateProvider;
  /**
   * Alias for this, handed to child builders so they can reach back to the application component.
   */
  private final ApplicationComponentImpl self = this;
  /**
   * Kept so that ActivityComponentImpl can obtain the Application through
   * ApplicationContextModule_ProvideApplicationFactory when it builds the view-model factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Reached through ApplicationComponentBuilder.build. The marker argument is not read here, and
   * callers pass null.
   */
  ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam,
      ComponentMarker marker) {

    this.applicationContextModule = applicationContextModuleParam;

    // Runs after the module is stored, and wires appStateProvider before any child component can
    // be built from this one.
    initialize();

  }

  private void initialize() {
    // SingletonProvider.get builds a new ActivityStack on every call. Any reuse across injections
    // therefore has to come from the Providers.cached wrapper; without it, each activity would get
    // its own ActivityStack.
    appStateProvider = Providers.cached(
        new SingletonProvider<ActivityStack>(this, 0));
  }

  /**
   * Nothing is injected into the application, although HiltApplicationBase.onCreate still calls
   * this before BaseApplication.onCreate.
   */
  @Override
  public void injectApplication(MainApplication mainApplication) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an immutable empty set, so no value is contributed for this flag.
    return Collections.<Boolean>emptySet();
  }


  @Override
  public RetainedGraphBuilder retainedComponentBuilder() {
    // Each call creates a new builder, and each build on that builder creates a new retained
    // component. Nothing here caches retained components.
    return new ActivityRetainedComponentBuilder(self, null);
  }

  /**
   * Entry point for constructing the application component. HiltApplicationBase sets the module
   * and then calls build.
   */
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    ApplicationComponentBuilder(ComponentMarker marker) {
    }

    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      return this;
    }

    /**
     * The requirement check runs before construction. The module it guards is the one
     * ActivityComponentImpl later unwraps to get the Application.
     */
    public ApplicationComponentBase build() {
      BuilderPreconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(applicationContextModule, null);
    }
  }

  /**
   * Produces the value behind appStateProvider. Each get returns a fresh ActivityStack through an
   * unchecked cast to T. The only instance is created as SingletonProvider<ActivityStack>, so the
   * cast holds.
   */
  private static final class SingletonProvider<T> implements Provider<T> {
    SingletonProvider(ApplicationComponentImpl applicationComponent, int id) {
    }

    @Override
    public T get() {
      return (T) new ActivityStack();
    }
  }

  /**
   * Builds an ActivityRetainedComponentImpl tied to the application component. It takes no inputs,
   * so build can be called right away.
   */
  private static final class ActivityRetainedComponentBuilder implements RetainedGraphBuilder {
    private final ApplicationComponentImpl applicationComponent;

    ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponent, ComponentMarker marker) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RetainedGraph build() {
      return new ActivityRetainedComponentImpl(applicationComponent, null);
    }
  }

  /**
   * Middle layer between the application and activity components. The activity builders it hands
   * out carry both it and the application component, and it supplies the
   * ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedBase {
    private final ApplicationComponentImpl applicationComponent;

    /**
     * Declared as a raw Provider, so getActivityRetainedLifecycle has to cast. Its value comes
     * from ActivityRetainedComponentManager_Lifecycle_Factory.newInstance, wrapped in
     * Providers.cached.
     */
    private Provider activityRetainedProvider;

    private final ActivityRetainedComponentImpl self = this;

    ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent, ComponentMarker marker) {


      this.applicationComponent = applicationComponent;


      initialize();


    }

    private void initialize() {
      this.activityRetainedProvider = Providers.cached(
          new ActivityRetainedProvider(applicationComponent, self, 0));
    }

    @Override
    public ActivityGraphBuilder activityComponentBuilder() {
      // Passes self, so every activity component built from this builder holds this same retained
      // component.
      return new ActivityComponentBuilder(applicationComponent, self, null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Casts the raw provider value to ActivityRetainedLifecycle. Whether repeated calls return
      // the same object depends on the Providers.cached wrapper set up in initialize.
      return ((ActivityRetainedLifecycle) activityRetainedProvider.get());
    }

    private static final class ActivityRetainedProvider<T> implements Provider<T> {
      ActivityRetainedProvider(ApplicationComponentImpl applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
      }

      @Override
      public T get() {
        // Creates a new lifecycle object on each call through Hilt's
        // ActivityRetainedComponentManager lifecycle factory.
        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Collects the Activity for one activity component; activity must be called before build.
   */
  private static final class ActivityComponentBuilder implements ActivityGraphBuilder {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    ActivityComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ComponentMarker marker) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityGraphBuilder activity(Activity activityParam) {
      // Objects.requireNonNull rejects null at once with a NullPointerException, so a null
      // activity never reaches build.
      this.activity = Objects.requireNonNull(activityParam);
      return this;
    }

    @Override
    public ActivityGraph build() {
      // Checks that activity was called before building, since the field stays null otherwise.
      BuilderPreconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Per-fragment builder created by ActivityComponentImpl.fragmentComponentBuilder. It carries all
   * three parent components so that the fragment component can reach the activity component's
   * view-model factory.
   */
  private static final class FragmentComponentBuilder implements FragmentGraphBuilder {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    FragmentComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, ComponentMarker marker) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentGraphBuilder fragment(Fragment fragmentParam) {
      // As with the activity builder, a null fragment fails here with a NullPointerException
      // rather than at build.
      this.fragment = Objects.requireNonNull(fragmentParam);
      return this;
    }

    @Override
    public FragmentGraph build() {
      BuilderPreconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * A new instance is made on each getHiltInternalFactoryFactory call and handed to the Hilt
   * factory. savedStateHandle must be set on it before build.
   */
  private static final class ViewModelComponentBuilder implements ViewModelGraphBuilder {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    ViewModelComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ComponentMarker marker) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelGraphBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelGraph build() {
      BuilderPreconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each build yields a new ViewModelComponentImpl with its own set of 19 providers.
      return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, savedStateHandle, null);
    }
  }

  /**
   * Holds one provider per view model and exposes them by fully qualified class name through
   * getHiltViewModelMap.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Each provider field below is assigned in initialize with an id that selects its case in
     * ViewModelProvider.get. The field, its id and its map key must all name the same class.
     */
    private Provider<AdvertImgVm> advertImgVmProvider;

    private Provider<CollectionVm> collectionVmProvider;

    private Provider<HistoryCollectionVm> historyCollectionVmProvider;

    private Provider<HistoryVm> historyVmProvider;

    private Provider<LoginVm> loginVmProvider;

    private Provider<MainVm> mainVmProvider;

    private Provider<MineVm> mineVmProvider;

    private Provider<PlayerFullBottomPlayerVm> playerFullBottomPlayerVmProvider;

    private Provider<PlayerFullBottomRateVm> playerFullBottomRateVmProvider;

    private Provider<PlayerFullBottomSectionVm> playerFullBottomSectionVmProvider;

    private Provider<RecommendVm> recommendVmProvider;

    private Provider<RegVm> regVmProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsVm> settingsVmProvider;

    private Provider<SplashVm> splashVmProvider;

    private Provider<StartAdvertVm> startAdvertVmProvider;

    private Provider<TypeVm> typeVmProvider;

    private Provider<VideoDetailVm> videoDetailVmProvider;

    private Provider<WebViewVm> webViewVmProvider;

    private final ViewModelComponentImpl self = this;

    ViewModelComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,

        SavedStateHandle savedStateHandleParam, ComponentMarker marker) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids run from 0 to 18 in alphabetical order of the class simple names and must match the
      // switch in ViewModelProvider.get; for example, id 12 yields SearchViewModel for
      // searchViewModelProvider. A wrong id still compiles but publishes the wrong type under that
      // key. Unlike appStateProvider, these providers are not wrapped in Providers.cached.
      this.advertImgVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 0);
      this.collectionVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 1);
      this.historyCollectionVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 2);
      this.historyVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 3);
      this.loginVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 4);
      this.mainVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 5);
      this.mineVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 6);
      this.playerFullBottomPlayerVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 7);
      this.playerFullBottomRateVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 8);
      this.playerFullBottomSectionVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 9);
      this.recommendVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 10);
      this.regVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 11);
      this.searchViewModelProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 12);
      this.settingsVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 13);
      this.splashVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 14);
      this.startAdvertVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 15);
      this.typeVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 16);
      this.videoDetailVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 17);
      this.webViewVmProvider = new ViewModelProvider<>(applicationComponent, activityRetainedComponent, self, 18);

    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The initial capacity of 19 matches the number of entries put below. Every key must also
      // appear in the key set built in ActivityComponentImpl.getHiltInternalFactoryFactory.
      MapBuilder viewModels = MapBuilder.newMapBuilder(19);
      // The raw Provider cast is needed because Java generics are invariant, so
      // Provider<AdvertImgVm> is not a Provider<ViewModel>. The unchecked view holds only because
      // each provider returns the class named by its key.
      viewModels.put("com.tellara.vip.modules.advert.vm.AdvertImgVm", ((Provider) advertImgVmProvider));
      viewModels.put("com.tellara.vip.modules.historycollection.collection.vm.CollectionVm", ((Provider) collectionVmProvider));
      viewModels.put("com.tellara.vip.modules.historycollection.vm.HistoryCollectionVm", ((Provider) historyCollectionVmProvider));
      viewModels.put("com.tellara.vip.modules.historycollection.history.vm.HistoryVm", ((Provider) historyVmProvider));
      viewModels.put("com.tellara.vip.modules.loginregister.login.vm.LoginVm", ((Provider) loginVmProvider));
      viewModels.put("com.tellara.vip.modules.main.vm.MainVm", ((Provider) mainVmProvider));
      viewModels.put("com.tellara.vip.modules.mine.vm.MineVm", ((Provider) mineVmProvider));
      viewModels.put("com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomPlayerVm", ((Provider) playerFullBottomPlayerVmProvider));
      viewModels.put("com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomRateVm", ((Provider) playerFullBottomRateVmProvider));
      viewModels.put("com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomSectionVm", ((Provider) playerFullBottomSectionVmProvider));
      viewModels.put("com.tellara.vip.modules.recommend.vm.RecommendVm", ((Provider) recommendVmProvider));
      viewModels.put("com.tellara.vip.modules.loginregister.reg.vm.RegVm", ((Provider) regVmProvider));
      viewModels.put("com.tellara.vip.modules.search.main.vm.SearchViewModel", ((Provider) searchViewModelProvider));
      viewModels.put("com.tellara.vip.modules.settings.vm.SettingsVm", ((Provider) settingsVmProvider));
      viewModels.put("com.tellara.vip.modules.splash.vm.SplashVm", ((Provider) splashVmProvider));
      viewModels.put("com.tellara.vip.modules.start.vm.StartAdvertVm", ((Provider) startAdvertVmProvider));
      viewModels.put("com.tellara.vip.modules.type.vm.TypeVm", ((Provider) typeVmProvider));
      viewModels.put("com.tellara.vip.modules.videodetail.vm.VideoDetailVm", ((Provider) videoDetailVmProvider));
      viewModels.put("com.tellara.vip.modules.webview.vm.WebViewVm", ((Provider) webViewVmProvider));
      // Each call makes a new MapBuilder and a new map, while the providers in it are the ones
      // created once in initialize.
      return viewModels.build();
    }

    /**
     * One provider class serves all 19 view models, selected by id.
     */
    private static final class ViewModelProvider<T> implements Provider<T> {
      private final int id;

      ViewModelProvider(ApplicationComponentImpl applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call constructs a new instance, and nothing is cached at this level. For example,
        // id 3 returns a new HistoryVm each time.
        switch (id) {
          case 0: return (T) new AdvertImgVm();

          case 1: return (T) new CollectionVm();

          case 2: return (T) new HistoryCollectionVm();

          case 3: return (T) new HistoryVm();

          case 4: return (T) new LoginVm();

          case 5: return (T) new MainVm();

          case 6: return (T) new MineVm();

          case 7: return (T) new PlayerFullBottomPlayerVm();

          case 8: return (T) new PlayerFullBottomRateVm();

          case 9: return (T) new PlayerFullBottomSectionVm();

          case 10: return (T) new RecommendVm();

          case 11: return (T) new RegVm();

          case 12: return (T) new SearchViewModel();

          case 13: return (T) new SettingsVm();

          case 14: return (T) new SplashVm();

          case 15: return (T) new StartAdvertVm();

          case 16: return (T) new TypeVm();

          case 17: return (T) new VideoDetailVm();

          case 18: return (T) new WebViewVm();

          // Ids outside 0 to 18 throw an AssertionError carrying the id. Adding a view model
          // therefore needs a case here as well as a field, an initialize line, a map entry, a
          // key, and a larger capacity in both builders.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It supplies the view-model factory, assigns activityStack to each
   * supported activity type, and builds fragment components that point back to it.
   */
  private static final class ActivityComponentImpl extends ActivityInjectorBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl self = this;

    ActivityComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,

        Activity activityParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The Application comes from the module that ApplicationComponentBuilder required at build
      // time.
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule);
      // The capacity of 19 and these keys mirror getHiltViewModelMap entry for entry, and they
      // must be edited together with it.
      SetBuilder viewModelKeys = SetBuilder.newSetBuilder(19);
      viewModelKeys.add("com.tellara.vip.modules.advert.vm.AdvertImgVm");
      viewModelKeys.add("com.tellara.vip.modules.historycollection.collection.vm.CollectionVm");
      viewModelKeys.add("com.tellara.vip.modules.historycollection.vm.HistoryCollectionVm");
      viewModelKeys.add("com.tellara.vip.modules.historycollection.history.vm.HistoryVm");
      viewModelKeys.add("com.tellara.vip.modules.loginregister.login.vm.LoginVm");
      viewModelKeys.add("com.tellara.vip.modules.main.vm.MainVm");
      viewModelKeys.add("com.tellara.vip.modules.mine.vm.MineVm");
      viewModelKeys.add("com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomPlayerVm");
      viewModelKeys.add("com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomRateVm");
      viewModelKeys.add("com.tellara.vip.modules.videodetail.full.vm.PlayerFullBottomSectionVm");
      viewModelKeys.add("com.tellara.vip.modules.recommend.vm.RecommendVm");
      viewModelKeys.add("com.tellara.vip.modules.loginregister.reg.vm.RegVm");
      viewModelKeys.add("com.tellara.vip.modules.search.main.vm.SearchViewModel");
      viewModelKeys.add("com.tellara.vip.modules.settings.vm.SettingsVm");
      viewModelKeys.add("com.tellara.vip.modules.splash.vm.SplashVm");
      viewModelKeys.add("com.tellara.vip.modules.start.vm.StartAdvertVm");
      viewModelKeys.add("com.tellara.vip.modules.type.vm.TypeVm");
      viewModelKeys.add("com.tellara.vip.modules.videodetail.vm.VideoDetailVm");
      viewModelKeys.add("com.tellara.vip.modules.webview.vm.WebViewVm");
      // Every call makes a new factory and a new ViewModelComponentBuilder. FragmentComponentImpl
      // delegates to this method, so fragments get factories with the same keys as their activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys.build(),
          new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent, null));
    }

    @Override
    public void injectSettingsActivity(
        SettingsActivity settingsActivity) {
      // Each activity inject method below follows this pattern: the activityStack field is
      // overwritten on every injection with the value from appStateProvider.
      settingsActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      mainActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void injectWebViewActivity(
        WebViewActivity webViewActivity) {
      webViewActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void injectSearchActivity(
        SearchActivity searchActivity) {
      searchActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void injectSplash(SplashActivity splashActivity) {
      splashActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void injectStartAdvert(
        StartAdvertActivity startAdvertActivity) {
      startAdvertActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void inject(AdvertImgActivity advertImgActivity) {
      advertImgActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void injectVideoDetail(
        VideoDetailActivity videoDetailActivity) {
      videoDetailActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public void inject(
        HistoryCollectionActivity historyCollectionActivity) {
      historyCollectionActivity.activityStack = applicationComponent.appStateProvider.get();
    }

    @Override
    public FragmentGraphBuilder fragmentComponentBuilder() {
      // Passes self so that fragment components forward view-model factory requests back to this
      // activity component.
      return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, self, null);
    }
  }

  /**
   * Fragment component: it forwards the view-model factory request to the owning activity
   * component, and its fragment inject methods leave fragments unchanged.
   */
  private static final class FragmentComponentImpl extends FragmentInjectorBase {
    private final ActivityComponentImpl activityComponent;

    FragmentComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent,

        Fragment fragmentParam) {
      this.activityComponent = activityComponent;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Because this delegates, each call still builds a fresh factory in the activity component.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(MineFragment mineFragment) {
    }

    @Override
    public void inject(LoginFragment loginFragment) {
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
    }

    @Override
    public void injectTypeFragment(TypeFragment typeFragment) {
    }

    @Override
    public void inject(CollectionFragment collectionFragment) {
    }

    @Override
    public void inject(PlayerFullSectionFragment playerFullSectionFragment) {
    }

    @Override
    public void inject(RecommendFragment recommendFragment) {
    }

    @Override
    public void inject(PlayerFullPlayerFragment playerFullPlayerFragment) {
    }

    @Override
    public void inject(ContainerFragment containerFragment) {
    }

    @Override
    public void inject(PlayerFullRateFragment playerFullRateFragment) {
    }
  }
}
