/*
 * Lists three languages and applies the one tapped. Each row holds a display name and a
 * LanguageType value. The click handler passes that value to MultiLanguageUtil.updateLanguage and
 * then restarts the app from SplashActivity in a fresh task.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.LanguageSelectAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.LanguageSelectBean;
import com.dalrevel.cn.language.LanguageType;
import com.dalrevel.cn.language.MultiLanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言选择:保存所选语言后从启动页重新打开应用(按新语言重新获取配置),各页面即以该语言显示
 */
public class LanguageSelectActivity extends BaseActivity {
    private RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_select;
    }

    @Override
    public void initView() {
        setStatusBar();
        QMUITopBar topbar = findViewById(R.id.topbar);
        topbar.setTitle(R.string.lbl_language);
        topbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        mRecyclerView = findViewById(R.id.rv_activity_language_select);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        final List<LanguageSelectBean> languages = new ArrayList<>();
        addLanguage(languages, R.string.str_language_select_simplified, LanguageType.LANGUAGE_CHINESE_SIMPLIFIED);
        addLanguage(languages, R.string.str_language_select_traditional, LanguageType.LANGUAGE_CHINESE_TRADITIONAL);
        addLanguage(languages, R.string.str_language_select_english, LanguageType.LANGUAGE_EN);
        LanguageSelectAdapter adapter = new LanguageSelectAdapter(R.layout.item_language_select, languages);
        // The row position indexes the same list given to the adapter, so the order of the
        // addLanguage calls is the order of the rows.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> selectLanguage(languages.get(position).getLanguageType()));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Each display name is resolved through getString with the resources currently in effect.
     */
    private void addLanguage(List<LanguageSelectBean> languages, int nameRes, int type) {
        LanguageSelectBean bean = new LanguageSelectBean();
        bean.setLanguage(getString(nameRes));
        bean.setLanguageType(type);
        languages.add(bean);
    }

    private void selectLanguage(int languageType) {
        // updateLanguage runs before the restart, so the relaunched screens see the new setting.
        MultiLanguageUtil.getInstance().updateLanguage(languageType);
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the existing task, so no screen stays
        // up in the old language; finish() closes this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
