/*
 * Settings screen built on BaseBackActivity: initView wires the top bar, whose view from m()
 * finishes the screen on click, and the about row, which starts AboutActivity.
 */
package com.selnerel.imgedit.activty;

import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selnerel.imgedit.R;
import com.selnerel.imgedit.base.BaseBackActivity;

public class SettingActivity extends BaseBackActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.q("设置");
        topBar.m().setOnClickListener(view -> finish());
        findViewById(R.id.about).setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
    }
}
