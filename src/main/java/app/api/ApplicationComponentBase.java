package app.api;

import flags.ContextFixFlags;
import generated.GeneratedGraph;

public abstract class ApplicationComponentBase implements ApplicationInjector,ContextFixFlags.Entry,dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,GeneratedGraph {}
