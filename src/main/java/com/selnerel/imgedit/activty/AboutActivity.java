/*
 * Simple about screen: it sets the top bar title, makes the view returned by topBar.m() finish the
 * activity when clicked, and shows a fixed version label.
 */
package com.selnerel.imgedit.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selnerel.imgedit.R;
import com.selnerel.imgedit.base.BaseBackActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseBackActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.q("关于我们");
        topBar.m().setOnClickListener(this::onBackClicked);
        version.setText("V1.6");
    }

    /**
     * Only finishes the activity, with no result set.
     */
    private void onBackClicked(View view) {
        finish();
    }

}
