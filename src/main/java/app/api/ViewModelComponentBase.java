package app.api;

import generated.GeneratedGraph;
import graph.ViewModelGraph;
import viewmodel.ViewModelFactory;

public abstract class ViewModelComponentBase implements ViewModelGraph,ViewModelFactory.ViewModelMapEntry,GeneratedGraph {}
