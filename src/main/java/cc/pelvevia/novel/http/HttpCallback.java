package cc.pelvevia.novel.http;

import cc.pelvevia.novel.jsReader.utils.ToastUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;

/**
 * Reads the reply {"code":0,"msg":"…","info":[…]}: code 0 hands each info element on as its JSON
 * text; any other code, or a network error, toasts the message.
 */
public abstract class HttpCallback extends StringCallback {

    public abstract void onSuccess(int code, String msg, String[] info);

    @Override
    public void onSuccess(String body) {
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        int code = reply.get("code").getAsInt();
        String msg = reply.get("msg").getAsString();
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        JsonArray info = reply.getAsJsonArray("info");
        String[] data = new String[info.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = info.get(i).toString();
        }
        onSuccess(code, msg, data);
    }

    @Override
    public void onError(Exception e) {
        ToastUtils.show(e.getMessage());
    }
}
