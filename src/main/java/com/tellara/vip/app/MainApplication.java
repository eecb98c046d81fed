package com.tellara.vip.app;

import app.api.HiltApplicationBase;

/**
 * 应用入口（manifest 的 android:name）：Hilt 组件由 HiltApplicationBase 创建
 */
public class MainApplication extends HiltApplicationBase {
}
