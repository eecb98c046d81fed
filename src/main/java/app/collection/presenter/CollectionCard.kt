package app.collection.presenter

/** 即 androidx.leanback.widget.HeaderItem */
typealias CollectionCard = androidx.leanback.widget.HeaderItem
