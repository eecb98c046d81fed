package app.config

/** 即 app.progress.ProgressListener */
typealias ProgressListener = app.progress.ProgressListener
