/*
 * Lets the user pick one gallery image and cut a shape out of it in a CropView. The shape strip is
 * a horizontal RecyclerView fed by three parallel icon lists. A selection switches cropView to
 * point mode, freehand mode or a mask shape, and every change to cropView refreshes the undo,
 * redo, crop and close icons through refreshButtons. Cropping writes a PNG to outputPath and shows
 * it in a result overlay, and back, close and save first dismiss that overlay or reset the crop. A
 * default bitmap is shown until the picked image arrives, and cropView is released in onDestroy.
 */
package com.selnerel.imgedit.activty;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.q.j.g_2;
import com.selnerel.imgedit.App;
import com.selnerel.imgedit.R;
import com.selnerel.imgedit.adapter.ShapeAdapter;
import com.selnerel.imgedit.base.BaseBackActivity;
import com.selnerel.imgedit.util.GlideImageEngine;
import com.selnerel.imgedit.util.MediaPathUtils;
import com.selnerel.imgedit.view.CropView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import e.d.a.d_2;
import e.d.a.e_2;
import e.d.a.k;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CutoutActivity extends BaseBackActivity {

    @BindView(R.id.result)
    View resultContainerView;

    /**
     * Mask resource for each strip position, read by onShapeSelected; its first two entries are
     * never used as masks because positions 0 and 1 choose modes instead.
     */
    List<Integer> cropIcons;

    RecyclerView recyclerView;

    ShapeAdapter shapeAdapter;

    @BindView(R.id.save_btn)
    ImageView save_btn;

    ImageView undoButton;

    ImageView redoButton;

    ImageView closeButton;

    ImageView cropButton;

    /**
     * Shows the decoded crop output inside resultContainerView.
     */
    ImageView resultView;

    private CropView cropView;

    /**
     * Unselected icons of the shape strip. All three icon lists hold 27 entries in matching order,
     * and a strip position indexes cropIcons directly, so an entry added to one list must go in at
     * the same place in the other two.
     */
    public static List<Integer> getShapeIcons() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.dian);
        list.add(R.mipmap.shoudong);
        list.add(R.mipmap.fangxing);
        list.add(R.mipmap.yuanjiao);
        list.add(R.mipmap.yuan);
        list.add(R.mipmap.sanjiaoxing);
        list.add(R.mipmap.lingxing);
        list.add(R.mipmap.liaan82);
        list.add(R.mipmap.huabian);
        list.add(R.mipmap.zuanshi);
        list.add(R.mipmap.wojiaoxing);
        list.add(R.mipmap.duojiao);
        list.add(R.mipmap.tixing);
        list.add(R.mipmap.qipaokuang);
        list.add(R.mipmap.duihuakuang);
        list.add(R.mipmap.yun);
        list.add(R.mipmap.hua);
        list.add(R.mipmap.lian1);
        list.add(R.mipmap.lian2);
        list.add(R.mipmap.lian3);
        list.add(R.mipmap.lian4);
        list.add(R.mipmap.lian5);
        list.add(R.mipmap.lian6);
        list.add(R.mipmap.lian7);
        list.add(R.mipmap.lian8);
        list.add(R.mipmap.lian9);
        list.add(R.mipmap.lian10);
        return list;
    }

    /**
     * Mask images passed to setMaskShape, matched by index with the strip icons, e.g. position 4
     * (yuan) uses crop_3.
     */
    public static List<Integer> getCropIcons() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.dian);
        list.add(R.mipmap.shoudong);
        list.add(R.mipmap.crop_1);
        list.add(R.mipmap.crop_2);
        list.add(R.mipmap.crop_3);
        list.add(R.mipmap.crop_4);
        list.add(R.mipmap.crop_5);
        list.add(R.mipmap.crop_6);
        list.add(R.mipmap.crop_7);
        list.add(R.mipmap.crop_8);
        list.add(R.mipmap.crop_9);
        list.add(R.mipmap.crop_10);
        list.add(R.mipmap.crop_11);
        list.add(R.mipmap.crop_12);
        list.add(R.mipmap.crop_13);
        list.add(R.mipmap.crop_14);
        list.add(R.mipmap.crop_15);
        list.add(R.mipmap.crop_16);
        list.add(R.mipmap.crop_17);
        list.add(R.mipmap.crop_18);
        list.add(R.mipmap.crop_19);
        list.add(R.mipmap.crop_20);
        list.add(R.mipmap.crop_21);
        list.add(R.mipmap.crop_22);
        list.add(R.mipmap.crop_23);
        list.add(R.mipmap.crop_24);
        list.add(R.mipmap.crop_25);
        return list;
    }

    /**
     * Highlighted icons the adapter shows for the selected position, in the same order as
     * getShapeIcons.
     */
    public static List<Integer> getSelectedShapeIcons(){
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.dian2);
        list.add(R.mipmap.shoudong2);
        list.add(R.mipmap.fangxin2);
        list.add(R.mipmap.yunajiao2);
        list.add(R.mipmap.yuan2);
        list.add(R.mipmap.sanjiao2);
        list.add(R.mipmap.lingxing2);
        list.add(R.mipmap.lian2222);
        list.add(R.mipmap.huabian2);
        list.add(R.mipmap.zusnhi2);
        list.add(R.mipmap.wujiaoxing2);
        list.add(R.mipmap.duojiao2);
        list.add(R.mipmap.tixing2);
        list.add(R.mipmap.qipaokuang2);
        list.add(R.mipmap.duihuakuang2);
        list.add(R.mipmap.yun2);
        list.add(R.mipmap.hua2);
        list.add(R.mipmap.lian12);
        list.add(R.mipmap.lian22);
        list.add(R.mipmap.lain32);
        list.add(R.mipmap.lain42);
        list.add(R.mipmap.lian52);
        list.add(R.mipmap.lian62);
        list.add(R.mipmap.lian72);
        list.add(R.mipmap.lian82);
        list.add(R.mipmap.lian92);
        list.add(R.mipmap.lian102);
        return list;
    }

    /**
     * Set once in initView, so every crop during one visit writes to the same file.
     */
    private String outputPath;

    private void onSaveClicked(View view) {
        saveResult();
    }

    /**
     * Undo and redo change cropView's history, so the button icons must be refreshed right after.
     */
    private void onUndoClicked(View view) {
        cropView.undo();
        refreshButtons();
    }

    private void onRedoClicked(View view) {
        cropView.redo();
        refreshButtons();
    }

    /**
     * Runs on cropView actions so the buttons stay in step with drawing.
     */
    private void onCropChanged(View view) {
        refreshButtons();
    }

    /**
     * Each icon shows its active image when the action is available: undo and redo follow history,
     * crop needs a ready selection, and close shows a back icon in the initial state and a cancel
     * icon otherwise.
     */
    private void refreshButtons() {
        undoButton.setImageResource(cropView.canUndo() ? R.mipmap.chexiao1 : R.mipmap.chexiao2);
        redoButton.setImageResource(cropView.canRedo() ? R.mipmap.chongzuo1 : R.mipmap.chongzuo2);
        cropButton.setImageResource(cropView.isCropReady() ? R.drawable.selector_crop_finish : R.mipmap.crop_wancheng2);
        closeButton.setImageResource(cropView.isInitialState() ? R.drawable.selector_crop_back : R.drawable.selector_crop_cancel);
    }

    /**
     * Calls handleBackPressed first, so an open result overlay is only hidden; with no overlay
     * showing it reaches the base back handling. It then resets the crop and shows a "saved" tip
     * at the save button. The PNG itself is written by the crop button, not here.
     */
    private void saveResult() {
        handleBackPressed();
        if(cropView!=null)
        cropView.reset();
        showTip(save_btn,"保存成功");
    }

    @Override
    protected void initView() {

        resultView = findViewById(R.id.iv_result);
        // The overlay stays hidden until a crop produces output.
        resultContainerView.setVisibility(View.GONE);

        outputPath = App.getInstance().getImageDir() + File.separator + System.currentTimeMillis() + ".png";

        undoButton = findViewById(R.id.iv_pre);
        redoButton = findViewById(R.id.iv_pro);
        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal so the shape icons scroll as one row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        cropIcons = getCropIcons();

        // Calling super first lets the adapter update its own selection state before the matching
        // mode or mask is applied to cropView.
        shapeAdapter = new ShapeAdapter(this,getShapeIcons(),getSelectedShapeIcons()){
            @Override
            public void onItemSelected(int position) {
                super.onItemSelected(position);
                onShapeSelected(position);
            }
        };
        recyclerView.setAdapter(shapeAdapter);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In the initial state close leaves the screen. Otherwise it drops the current
                // selection, refreshes the buttons and clears the highlighted shape, so a second
                // tap then exits.
                if (cropView.isInitialState()) {
                    finish();
                    return;
                }
                cropView.reset();
                refreshButtons();
                shapeAdapter.clearSelection();
            }
        });
        save_btn.setOnClickListener(this::onSaveClicked);

        cropButton = findViewById(R.id.iv_crop);
        cropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ignores taps until cropView reports a usable selection.
                if (!cropView.isCropReady()) {
                    return;
                }
                File target = new File(outputPath);
                // Only a non-empty string from crop shows the overlay and decodes the written file
                // for display; an empty or null result leaves the overlay hidden.
                if (!TextUtils.isEmpty(cropView.crop(target))) {
                    resultContainerView.setVisibility(View.VISIBLE);
                    resultView.setImageBitmap(BitmapFactory.decodeFile(target.getAbsolutePath()));
                }
            }
        });
        cropView = findViewById(R.id.mask_view);
        // Placeholder so the view has a bitmap before the gallery pick completes.
        cropView.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.cut_default));
        undoButton.setOnClickListener(this::onUndoClicked);
        redoButton.setOnClickListener(this::onRedoClicked);
        // Sets the icons for the initial state before any listener fires.
        refreshButtons();
        cropView.setOnActionListener(this::onCropChanged);

        // Runs last, after cropView and every button exist, because its callbacks touch cropView.
        pickImageFromGallery();
    }

    private void pickImageFromGallery(){
        // Clears the picture selector's cache files before a new pick.
        PictureFileUtils.deleteAllCacheDirFile(this);
        k.h(this).e(Manifest.permission.MANAGE_EXTERNAL_STORAGE).f(new e_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                // The picker opens only when callback a receives all as true; otherwise a toast
                // says the album cannot be reached and the placeholder image stays.
                if (all) {
                    PictureSelector.create(mActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .imageEngine(GlideImageEngine.getInstance())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // maxSelectNum(1) means the first entry is the only chosen
                                    // image.
                                    String path = MediaPathUtils.getPath(result.get(0));
                                    // The chained call on path ends in a target whose b method
                                    // receives a Bitmap and sets it as cropView's image, replacing
                                    // the placeholder.
                                    com.bumptech.glide.b.s(mContext).k().s0(path).m0(new g_2<Bitmap>() {
                                        @Override
                                        public void b(Bitmap resource, com.bumptech.glide.q.k.b<? super Bitmap> transition) {
                                            cropView.setBitmap(resource);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling the picker closes the screen, as there is no
                                    // image to cut out.
                                    finish();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cutout;
    }

    /**
     * Position 0 gives point mode, 1 freehand, and any other position a mask from cropIcons at the
     * same index, e.g. position 2 uses crop_1. The icons are refreshed after every change.
     */
    public void onShapeSelected(int position){
        if (position == 0) {
            cropView.setPointMode();
        } else if (position == 1){
            cropView.setFreehandMode();
        }else {
            cropView.setMaskShape(cropIcons.get(position));
        }
        refreshButtons();
    }

    @Override
    protected void handleBackPressed() {
        // An open result overlay takes the first back press; only the next one reaches the base
        // handler.
        if(resultContainerView.getVisibility() == View.VISIBLE){
            resultContainerView.setVisibility(View.GONE);
            return;
        }
        super.handleBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees cropView after super.onDestroy, once the activity is going away.
        cropView.release();
    }

}
