package app.presenter

/** 即 app.ui.presenter.VideoPresenter */
typealias CardPresenter = app.ui.presenter.VideoPresenter
