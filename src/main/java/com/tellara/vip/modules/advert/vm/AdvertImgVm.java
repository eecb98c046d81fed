package com.tellara.vip.modules.advert.vm;

import com.tellara.vip.lib.base.BaseViewModel;

/**
 * 广告内页
 */
public final class AdvertImgVm extends BaseViewModel {
}
