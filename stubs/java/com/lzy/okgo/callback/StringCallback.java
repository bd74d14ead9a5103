// Stand-in for OkGo (not served by any reachable registry): the reply body as text, on the main thread.
package com.lzy.okgo.callback;

public abstract class StringCallback {

    public abstract void onSuccess(String body);

    public abstract void onError(Exception e);
}
