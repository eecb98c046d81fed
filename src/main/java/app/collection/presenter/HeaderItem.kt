package app.collection.presenter

/** 即 androidx.leanback.widget.HeaderItem */
typealias HeaderItem = androidx.leanback.widget.HeaderItem
