package app.videodetail.sectiongroup

/** 即 app.lifecycle.LifecycleScopes */
typealias ParseModelFactory = app.lifecycle.LifecycleScopes
