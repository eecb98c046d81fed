/*
 * A Kotlin-style one-argument function that appends each non-null list it receives to the shared
 * items list. It then posts that same accumulated list to MainVm's nav LiveData; postValue lets
 * this run off the main thread. Null input changes nothing.
 */
package com.tellara.vip.modules.main.vm;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.tellara.vip.model.main.model.NavModel;

import java.util.List;

final class NavListAppender extends Lambda<Unit> implements Function1<Object, Unit> {
    final List<NavModel> items;
    final MainVm mainVm;

    @Override
    public Unit invoke(Object list) {
        if (list != null) {
            items.addAll((List<NavModel>) list);
            mainVm.getNavLiveData().postValue(items);
        }
        return Unit.INSTANCE;
    }

    NavListAppender(List<NavModel> items_, MainVm mainVm_) {
        super(1);
        items = items_;
        mainVm = mainVm_;
    }
}
