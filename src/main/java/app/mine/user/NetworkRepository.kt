package app.mine.user

/** 即 app.collection.data.CollectionStore */
typealias NetworkRepository = app.collection.data.CollectionStore
