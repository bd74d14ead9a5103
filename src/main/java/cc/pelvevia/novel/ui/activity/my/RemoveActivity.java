/*
 * Runs the account-removal screen: it shows the stored phone number masked and lets the user
 * request an SMS code through the countdown view. A confirmed removal clears the stored mobile
 * number and token, then opens HomeActivity two seconds later. The mobile field set in initView is
 * reused as the SMS request parameter, so initView must run before any click.
 */
package cc.pelvevia.novel.ui.activity.my;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import cc.pelvevia.novel.R;
import cc.pelvevia.novel.common.MyActivity;
import cc.pelvevia.novel.http.HttpCallback;
import cc.pelvevia.novel.http.HttpClient;
import cc.pelvevia.novel.jsReader.utils.ToastUtils;
import cc.pelvevia.novel.ui.activity.HomeActivity;
import cc.pelvevia.novel.utils.SpUtil;

import com.jiusen.widget.view.CountdownView;
import com.tencent.mmkv.MMKV;

/**
 * @description  账号注销
 */
public class RemoveActivity extends MyActivity {

    @BindView(R.id.btn_remove)
    AppCompatButton btnRemove;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.phonenum)
    TextView phonenum;
    @BindView(R.id.cv_countdown)
    CountdownView mCountdownView;
    /**
     * Read from SpUtil in initView and sent with each SMS request.
     */
    private String mobile;
    /**
     * Default MMKV store holding the token that removal overwrites with an empty string.
     */
    private MMKV mmkv = MMKV.defaultMMKV();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove;
    }

    @Override
    protected void initView() {
        mobile = SpUtil.getInstance().getStringValue("mobile");
        // Keeps the first three and last four characters, so 13812345678 becomes 138****5678; a
        // value shorter than four characters makes substring throw.
        phonenum.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length()));

        mCountdownView.setTimelistener(new CountdownView.OnTimeListener() {
            @Override
            public void time(int time) {

            }

            @Override
            public void stop() {
                // Re-enables the countdown view when it finishes, undoing the setEnabled(false)
                // done after each request so another code can be requested.
                mCountdownView.setEnabled(true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_remove, R.id.cv_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_remove:
                // Only the trimmed length is checked, so 12345 is rejected while any six or more
                // characters pass.
                if (etCode.getText().toString().trim().length() < 6) {
                    ToastUtils.show("请输入正确验证码");
                    return;
                }
                ToastUtils.show("注销成功");
                //注销成功之后拿掉token和手机号并直接跳转到未登录首页
                SpUtil.getInstance().setStringValue("mobile", "");
                // 拿掉token
                mmkv.encode("token", "");
                // The Handler posts to the looper of the thread that created it, here the UI
                // thread, so navigation happens 2000 ms after the toast appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(RemoveActivity.this, HomeActivity.class);
                        intent.putExtra("source", "RemoveActivity");
                        startActivity(intent);
                    }
                }, 2000);
                break;
            case R.id.cv_countdown:
                // The success callback is empty, so the countdown below starts whatever the
                // request returns.
                HttpClient.getInstance().post("common/sms_send", "common/sms_send")
                        .params("mobile", mobile)
                        .params("type", "quick_login")
                        .execute(new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] data) {

                            }
                        });
                mCountdownView.start();
                mCountdownView.setEnabled(false);
                break;
        }
    }
}
