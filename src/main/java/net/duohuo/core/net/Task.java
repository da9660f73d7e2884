/*
 * Callback that receives a request's result; Net also stores the result for getResult.
 */
package net.duohuo.core.net;

public abstract class Task<T> {

    Result result;

    public abstract void onResult(T t);

    public Result getResult() {
        return result;
    }
}
