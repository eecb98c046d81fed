package builder;

import androidx.lifecycle.SavedStateHandle;

import graph.ViewModelGraph;

/** Hilt's ViewModelComponentBuilder, as the hand-written component names it. */
public interface ViewModelGraphBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  @Override
  ViewModelGraphBuilder savedStateHandle(SavedStateHandle handle);

  @Override
  ViewModelGraph build();
}
