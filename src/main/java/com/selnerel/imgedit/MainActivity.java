/*
 * Home screen where each image button sets a crop mode and then a picture source. A tap on any of
 * the seven image buttons records the view id and shows a two-item dialog (take photo, choose
 * photo), and the tapped index becomes choice. onImageButtonClicked turns the id into cropMode and
 * opens either the camera (choice 0) or the gallery. Both routes end by passing the picture path,
 * a timestamped .png in the app image folder, request code 101 and cropMode to
 * EditImageActivity.t. Camera results come back through onActivityResult under request code 909.
 */
package com.selnerel.imgedit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnerel.imgedit.activty.SettingActivity;
import com.selnerel.imgedit.common.AppConfig;
import com.selnerel.imgedit.common.BaseActivity;
import com.selnerel.imgedit.util.GlideImageEngine;
import com.selnerel.imgedit.util.MediaPathUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rmondjone.camera.CameraActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import e.d.a.d_2;
import e.d.a.e_2;
import e.d.a.k;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Index picked in the source dialog: 0 selects the camera, any other value the gallery.
     */
    private int choice=0;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void loadData() {
        // Posting waits until bannerView is attached and laid out. Before any tap clickedViewId is
        // 0, which matches no resource id, so both switches fall to their default and nothing
        // opens.
        bannerView.post(this::onImageButtonClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        showBanner();
    }

    private void showBanner() {
        // VIP users get no banner.
        if(AppConfig.isVIP)return;
        loadBanner(bannerView);
    }

    /**
     * Read by both the camera and gallery routes when they start the editor; stays 0 until a
     * mapped button is tapped.
     */
    private int cropMode =0;
    /**
     * Turns the last tapped button into a crop mode number, e.g. iv3 gives 6 and ivEdit gives 0;
     * an unknown id returns early and leaves the previous cropMode in place.
     */
    private void mapButtonToCropMode() {
        int mode;
        switch (this.clickedViewId) {
            case R.id.iv1:
                mode = 3;
                break;
            case R.id.iv2:
                mode = 2;
                break;
            case R.id.iv3:
                mode = 6;
                break;
            case R.id.iv4:
                mode = 1;
                break;
            case R.id.iv5:
                mode = 5;
                break;
            case R.id.iv6:
                mode = 7;
                break;
            case R.id.ivEdit:
                mode = 0;
                break;
            default:
                return;
        }
        this.cropMode = mode;
    }

    private void onImageButtonClicked() {
        // Must run before either source opens, because both result routes read cropMode when they
        // start the editor.
        mapButtonToCropMode();
        switch (this.clickedViewId) {
            case R.id.iv1:
            case R.id.iv2:
            case R.id.iv3:
            case R.id.iv4:
            case R.id.iv5:
            case R.id.iv6:
            case R.id.ivEdit:
                if (this.choice == 0) {
                    startCamera();
                    return;
                } else {
                    pickFromGallery();
                    return;
                }
            default:
                return;
        }
    }

    private void showSourceDialog(){
        // Item order matters: index 0 (take photo) and 1 (choose photo) become choice through
        // onSourceDialogChoice.
        String[] list = {"拍摄照片", "选择照片"};
        com.qmuiteam.qmui.widget.dialog.b.b_2 builder = new com.qmuiteam.qmui.widget.dialog.b.b_2(this);
        builder.z(list, (dialog, which) -> {
            onSourceDialogChoice(dialog, which);
        });
        builder.r();
    }

    private void startCamera() {
        // Request code 909 must match the case in onActivityResult, which is where the captured
        // image goes on to the editor.
        CameraActivity.l(this, 909, CameraActivity.c.IDCARD_POSITIVE);
    }

    private void pickFromGallery() {
        // The gallery opens only when callback a receives all as true; with false a toast says the
        // local album cannot be reached, and denials are passed on from callback b.
        k.h(this).e(Manifest.permission.MANAGE_EXTERNAL_STORAGE).f(new e_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                if (all) {
                    PictureSelector.create(mActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .imageEngine(GlideImageEngine.getInstance())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // maxSelectNum(1) allows one pick, so the first entry is the
                                    // chosen image.
                                    String path = MediaPathUtils.getPath(result.get(0));
                                    // The output name uses the current millisecond time, so each
                                    // edit writes a new file rather than overwriting an earlier
                                    // one.
                                    EditImageActivity.t(mActivity, path,
                                            App.getInstance().getImageDir() + System.currentTimeMillis() + ".png", 101, cropMode);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    Toast.makeText(mContext, "无法访问本地相册！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void b(List<String> deniedList, boolean never) {
                d_2.a(this, deniedList, never);
            }
        });
    }

    private void onSourceDialogChoice(DialogInterface dialog, int which) {
        // which is the tapped item's index in the dialog list.
        this.choice = which;
        proceed();
        dialog.dismiss();
    }

    /**
     * Set on every image button tap and read later by both mapButtonToCropMode and
     * onImageButtonClicked.
     */
    private int clickedViewId;

    @OnClick({R.id.ivSetting,R.id.iv1,R.id.iv2,R.id.iv3,R.id.iv4,R.id.iv5,R.id.iv6,R.id.ivEdit})
    public void onViewClick(View view) {
        // Settings opens directly; every other bound button first records its id and asks for the
        // picture source.
        if(view.getId() == R.id.ivSetting)
            startActivity(new Intent(mActivity,SettingActivity.class));
        else{
            clickedViewId = view.getId();
            showSourceDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // Takes the path returned in the "imagePath" extra and turns it into a file
                    // Uri and back into a path. It then opens the editor with the same output
                    // naming as the gallery route.
                    EditImageActivity.t(this, Uri.fromFile(new File(data.getStringExtra("imagePath"))).getPath(),
                            App.getInstance().getImageDir() + System.currentTimeMillis() + ".png", 101,
                            cropMode);
                    return;
                default:
                    return;
            }
        }
    }
}
