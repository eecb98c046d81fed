package com.tellara.vip.modules.main.vm;

import I3.n_2;

import R3.l_2;

import S3.m_2;

import com.tellara.vip.model.main.model.NavModel;

import java.util.List;

final class NavListAppender extends m_2 implements l_2 {
    final List<NavModel> items;
    final MainVm mainVm;

    @Override
    public Object i(Object list) {
        if (list != null) {
            items.addAll((List<NavModel>) list);
            mainVm.getNavLiveData().j(items);
        }
        return n_2.a;
    }

    NavListAppender(List<NavModel> items_, MainVm mainVm_) {
        super(1);
        items = items_;
        mainVm = mainVm_;
    }
}
