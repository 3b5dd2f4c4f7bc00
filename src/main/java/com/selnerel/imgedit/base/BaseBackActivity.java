/*
 * Base screen whose back press goes through handleBackPressed, which finishes by default so
 * subclasses can override it; showTip shows a short toast.
 */
package com.selnerel.imgedit.base;

import android.view.View;
import android.widget.Toast;

import com.selnerel.imgedit.common.BaseActivity;

public abstract class BaseBackActivity extends BaseActivity {

    protected void handleBackPressed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    protected void showTip(View view, String tip) {
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }
}
