/*
 * Declares a ViewModel type that adds no members to BaseViewModel.
 */
package com.tellara.vip.modules.settings.vm;

import com.tellara.vip.lib.base.BaseViewModel;

public final class SettingsVm extends BaseViewModel {

}
