/*
 * Screen that loads a URL into its WebView, titled from the launching intent. forward packs the
 * url and title as extras, and initView reads them back once MyActivity.onCreate has bound the
 * view.
 */
package cc.pelvevia.novel.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import cc.pelvevia.novel.R;
import cc.pelvevia.novel.common.MyActivity;

public class WebViewActivity extends MyActivity {
    @BindView(R.id.webView)
    WebView webView;

    public static void forward(Context context, String url, String title, boolean flag) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // These extra keys must match the ones initView reads. A missing extra reads back as null.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        // This runs after ButterKnife.bind in MyActivity.onCreate, so webView is already set here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {

    }
}
