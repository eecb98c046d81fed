/*
 * Declares a ViewModel for the start advert screen with no members.
 */
package com.tellara.vip.modules.start.vm;

import com.tellara.vip.lib.base.BaseViewModel;

public final class StartAdvertVm extends BaseViewModel {
}
