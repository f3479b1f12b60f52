package com.brarevex.ee.http;

import androidx.annotation.NonNull;

import g.a.l_2;
import g.a.q;
import g.a.u;
import g.a.w;
import g.a.y.b.a;

public class RxUtils {

    @NonNull
    public static <T> w<T> toSimpleSingle(u<T> upstream) {
        return upstream.h(g.a.g0.a.b())
            .f(a.a());
    }

    public static <T> q<T> toSimpleSingle(l_2<T> upstream) {
        return upstream.subscribeOn(g.a.g0.a.b())
            .observeOn(a.a());
    }

}
