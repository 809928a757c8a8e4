/*
 * Supplies the DefaultResourceFilterHelper singleton as the Kotlin no-argument function that
 * HosJsonUtils passes to LazyKt.lazy, so the helper is first reached only when HosJsonUtils asks
 * for it.
 */
package com.hihonor.hos.utils;

import unnamed.DefaultResourceFilterHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * filterHelper 的懒加载初始化
 *
 */
final class HosJsonUtils$filterHelper$2  extends Lambda<DefaultResourceFilterHelper> implements Function0<DefaultResourceFilterHelper>  {
    /**
     * INSTANCE
     */
    public static final HosJsonUtils$filterHelper$2 INSTANCE = new HosJsonUtils$filterHelper$2();

    public HosJsonUtils$filterHelper$2() {
        super(0);
    }

    /**
     * Invoked and returns the result
     *
     * @return result
     */
    @Override
    public final DefaultResourceFilterHelper invoke() {
        return DefaultResourceFilterHelper.INSTANCE;
    }
}
