package app.listener

/** 即 app.progress.ProgressListener */
typealias ProgressListener = app.progress.ProgressListener
