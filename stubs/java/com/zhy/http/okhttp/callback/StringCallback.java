// Stand-in for okhttputils (com.zhy:okhttputils, served by no registry): the callback that gets a
// reply body as text. Both methods run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onResponse(String response, int id);

    public abstract void onError(Call call, Exception e, int id);
}
