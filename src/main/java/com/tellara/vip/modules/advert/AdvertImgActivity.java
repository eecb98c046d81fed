/*
 * Activity that reads a "url" string extra from its launching intent and loads that image into the
 * binding's img view.
 */
package com.tellara.vip.modules.advert;

import app.base.SparseHolder;

import app.image.ImageLoadUtils;

import app.ui.binding.ImageBinding;

import com.tellara.vip.modules.advert.vm.AdvertImgVm;

public final class AdvertImgActivity
    extends AdvertImgBaseActivity<AdvertImgVm, ImageBinding> {

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(2131492910);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without the extra, nothing is loaded and the view keeps whatever it already shows.
        if (url == null) return;
        ImageLoadUtils.loadUrl(getBind().img, url);
    }
}
