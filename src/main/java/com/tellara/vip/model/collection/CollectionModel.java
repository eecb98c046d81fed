/*
 * An immutable record of one collected video entry, holding two int ids and five strings for name,
 * picture, area, year and remarks.
 */
package com.tellara.vip.model.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionModel {

    private final int  id;
    private final String vod_area;
    private final int  vod_id;
    private final String vod_name;
    private final String vod_pic;
    private final String vod_remarks;
    private final String vod_year;

    public CollectionModel() {
        // Mask 127 sets all seven low bits, so every field takes its default: ints 0 and strings
        // "".
        this(0, 0, null, null, null, null, null, 127, null);
    }

    public CollectionModel(int id, int vod_id, String vod_name, String vod_pic, String vod_area, String vod_year, String vod_remarks) {
        // None of the five strings may be null, because Intrinsics throws a NullPointerException
        // on the first null one.
        Intrinsics.checkNotNullParameter(vod_name, "vod_name");
        Intrinsics.checkNotNullParameter(vod_pic, "vod_pic");
        Intrinsics.checkNotNullParameter(vod_area, "vod_area");
        Intrinsics.checkNotNullParameter(vod_year, "vod_year");
        Intrinsics.checkNotNullParameter(vod_remarks, "vod_remarks");
        this.id = id;
        this.vod_id = vod_id;
        this.vod_name = vod_name;
        this.vod_pic = vod_pic;
        this.vod_area = vod_area;
        this.vod_year = vod_year;
        this.vod_remarks = vod_remarks;
    }

    public CollectionModel(int id, int vodId, String vodName, String vodPic, String vodArea, String vodYear, String vodRemarks, int mask, DefaultConstructorMarker marker) {
        // Each mask bit, from 1 up to 64, replaces one argument in parameter order with its
        // default. For example, mask 6 keeps id and sets vod_id to 0 and vod_name to "".
        this((mask & 1) != 0 ? 0 : id, (mask & 2) == 0 ? vodId : 0, (mask & 4) != 0 ? "" : vodName, (mask & 8) != 0 ? "" : vodPic, (mask & 16) != 0 ? "" : vodArea, (mask & 32) != 0 ? "" : vodYear, (mask & 64) != 0 ? "" : vodRemarks);
    }

    public final int getId() {
        return this.id;
    }

    public final String getVod_area() {
        return this.vod_area;
    }

    public final int getVod_id() {
        return this.vod_id;
    }

    public final String getVod_name() {
        return this.vod_name;
    }

    public final String getVod_pic() {
        return this.vod_pic;
    }

    public final String getVod_remarks() {
        return this.vod_remarks;
    }

    public final String getVod_year() {
        return this.vod_year;
    }
}
