/*
 * A debug screen that reads a URL typed into a text field and opens it in WebActivity. When the
 * text lacks http, it opens a fixed default URL instead and shows a toast.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;

public class WebDebugActivity extends BaseActivity {

    EditText webDebugEt;
    Button doWebDebugBtn;

    String url;
    String urlDefault = "https://url.cn/5tZz8Ic";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_debug;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // ButterKnife.bind finds WebDebugActivity_ViewBinding, which fills both fields and hooks
        // the button to onViewClicked().
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // Appending an empty string turns the Editable into a String; an empty field gives an
        // empty string and so takes the default branch.
        url = webDebugEt.getText() + "";
        if (url.contains("http")) {
            toWebActivity(url);
        } else {
            // Input does not look like a URL: open the default one instead
            url = urlDefault;
            toWebActivity(url);
            ToastUtils.showShort("你输入的URL是错误的，当前打开的是默认的URL");
        }
    }

    private void toWebActivity(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        // The address is passed to WebActivity under the extra key url.
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
