package app.api;

import generated.GeneratedGraph;
import graph.RetainedGraph;

public abstract class ActivityRetainedBase implements RetainedGraph,dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,GeneratedGraph {}
