/*
 * Abstract view-model component type joining ViewModelGraph, Hilt's view-model factories entry
 * point and GeneratedGraph; ViewModelComponentImpl extends it.
 */
package app.api;

import generated.GeneratedGraph;
import graph.ViewModelGraph;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelComponentBase implements ViewModelGraph,HiltViewModelFactory.ViewModelFactoriesEntryPoint,GeneratedGraph {}
