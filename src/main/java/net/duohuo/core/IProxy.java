/*
 * Per-class helper that fills a target from a context and attaches or detaches its events.
 */
package net.duohuo.core;

import android.content.Context;

public interface IProxy<T> {

    void inject(Context context, T target);

    void injectEvent(T target);

    void unInjectEvent(T target);
}
