package app.history

/** 即 app.history.HistoryRefresher */
typealias HistoryRefreshBus = app.history.HistoryRefresher
