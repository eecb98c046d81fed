/*
 * Declares a final view model with no members beyond what BaseViewModel provides.
 */
package com.tellara.vip.modules.videodetail.full.vm;

import com.tellara.vip.lib.base.BaseViewModel;

public final class PlayerFullBottomRateVm extends BaseViewModel {
}
