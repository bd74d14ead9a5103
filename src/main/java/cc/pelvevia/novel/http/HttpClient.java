/*
 * Singleton that builds OkGo GET and POST requests whose URL is the current host followed directly
 * by the given path.
 */
package cc.pelvevia.novel.http;

import cc.pelvevia.novel.BuildConfig;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    public GetRequest get(String tag, String url) {
        return new GetRequest(host() + url);
    }

    public PostRequest post(String tag, String url) {
        return new PostRequest(host() + url);
    }

    /** BuildConfig.host, unless the system property novel.host points elsewhere */
    private static String host() {
        return System.getProperty("novel.host", BuildConfig.host);
    }
}
