package app.player.presenter

/** 播放器 Presenter（自动隐藏进度条定时器使用的叫法） */
typealias VideoDetailPlayerColumnPresenter = VideoDetailPlayerPresenter
