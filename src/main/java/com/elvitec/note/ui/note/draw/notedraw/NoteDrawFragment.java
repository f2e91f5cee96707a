/*
 * Runs a hand-drawing board whose background image and pen settings come from the activity-wide
 * NoteViewModel, and exports the drawing as a PNG. The board cannot be set up until layout gives
 * it a size, so setupDrawBoard waits for the first layout pass, sets up the board, then starts
 * observing the record and the bitmap. A downloaded image goes through the fragment-scoped
 * NoteDrawViewModel before it becomes the board background. Pen updates are ignored until the
 * board is set up, so the current config is applied again once setup is done. Share and
 * getNoteSaveData both render the board with copyByCanvas and turn the bitmap into a Uri.
 */
package com.elvitec.note.ui.note.draw.notedraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.king.signature.view.PaintView;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elvitec.note.bean.NoteHubConfig;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.custome.SurfaceViewOutlineProvider;
import com.elvitec.note.manager.facade.IStorageService;
import com.elvitec.note.ui.note.draw.NoteViewModel;
import com.elvitec.note.utils.BitmapUtils;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.Dimension;
import com.elvitec.note.utils.ToastUtil;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NoteDrawFragment extends Hilt_NoteDrawFragment {

    private static final String TAG = "NoteDrawFragment";

    /**
     * Filled through NoteDrawFragment_MembersInjector; used only to download the record's original
     * image.
     */
    @Inject IStorageService storageService;

    /**
     * Taken from the activity's ViewModel store, so every caller in the same activity gets this
     * same instance with its record and pen config.
     */
    NoteViewModel noteViewModel;
    /**
     * Scoped to this fragment; carries the downloaded background bitmap to the board.
     */
    NoteDrawViewModel viewModel;

    @Inject
    public NoteDrawFragment() {
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Both view models must be assigned before the calls below, because the listeners and
        // observers they register read them.
        noteViewModel = new ViewModelProvider(requireActivity()).get(NoteViewModel.class);
        viewModel = new ViewModelProvider(this).get(NoteDrawViewModel.class);
        // 截取全圆角
        cutRound();
        // 初始化绘制板
        setupDrawBoard();
        // 监听画笔配置变化
        noteViewModel.getNoteHubConfig().observe(getViewLifecycleOwner(), this::updateDrawPaint);
        // 基本操作
        operationPV();
    }

    private void cutRound() {
        // The board is clipped to a rounded outline with a 15dp radius; setClipToOutline(true) is
        // what makes the clip take effect.
        getViewBinding().pvHandDraw.setOutlineProvider(new SurfaceViewOutlineProvider(Dimension.dp2px(15.0F)));
        getViewBinding().pvHandDraw.setClipToOutline(true);
    }


    private void setupDrawBoard() {
        PaintView pvHandDraw = getViewBinding().pvHandDraw;
        // Width and height are still zero before layout. This listener is never removed, so it
        // runs on every layout pass, and the isInit check turns every pass after the first
        // successful setup into a no-op.
        pvHandDraw.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pvHandDraw.isInit()) {
                    return;
                }
                // A detached fragment skips setup here; a later layout pass can still run it.
                if (getContext() == null) {
                    return;
                }
                pvHandDraw.init(pvHandDraw.getWidth(), pvHandDraw.getHeight(), null);
                // These observers are registered only after init, so no record or bitmap reaches
                // the board before it exists.
                noteViewModel.getRecordModelMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RecordModel>() {
                    @Override
                    public void onChanged(RecordModel model) {
                        String originFile = model.getOriginFile();
                        // A record with no original file leaves the current background in place.
                        if (originFile == null) {
                            return;
                        }
                        // io2main runs the download off the main thread and delivers the result on
                        // it.
                        storageService.downloadImage(originFile)
                                .compose(CommonSchedulers.io2main())
                                .subscribe(new CommonObserver<Bitmap>() {
                                    @Override
                                    public void onNext(Bitmap bitmap) {
                                        viewModel.updateBitmap(bitmap);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed download only shows a toast and leaves the
                                        // background unchanged.
                                        ToastUtil.errorToast(getContext(), e);
                                    }
                                });
                    }
                });
                // Every bitmap posted to viewModel replaces the board background.
                viewModel.getBitmapMutableLiveData().observe(getViewLifecycleOwner(), pvHandDraw::setBackground);
                // Config changes that arrived before init were dropped by updateDrawPaint, so the
                // current config is applied once here.
                initDrawPaint();
            }
        });
    }

    final void initDrawPaint() {
        NoteHubConfig config = noteViewModel.getConfig();
        updateDrawPaint(config);
    }

    private void updateDrawPaint(NoteHubConfig config) {
        PaintView pvHandDraw = getViewBinding().pvHandDraw;
        if (!pvHandDraw.isInit()) {
            return;
        }
        // intValue truncates the Double, so a bold of 4.9 gives a pen width of 4.
        Double bold = config.getBold();
        String paintColor = config.getPaintColor();
        boolean eraser = config.getEraser();
        pvHandDraw.setPaintWidth(bold.intValue());
        pvHandDraw.setPenEraser(eraser);
        if (!eraser) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on text it cannot parse.
            pvHandDraw.setPaintColor(Color.parseColor(paintColor));
        }
    }

    private void operationPV() {
        PaintView pvDrawBoard = getViewBinding().pvHandDraw;
        // 撤回
        getViewBinding().drawUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvDrawBoard.undo();
            }
        });
        // 重做
        getViewBinding().drawRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvDrawBoard.redo();
            }
        });
        // 分享
        getViewBinding().drawShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                // The PNG is named after the current time in milliseconds. A null Uri from
                // BitmapUtils ends the share without any message.
                Uri uri = BitmapUtils.bitmap2Uri(context, copyByCanvas(), System.currentTimeMillis() + ".png");
                if (uri == null) {
                    return;
                }
                shareImageUri(uri);
            }
        });
    }

    /**
     * Renders the board the same way the share button does, but without the null-context check. It
     * can return null when BitmapUtils produces no Uri.
     */
    public Uri getNoteSaveData() {
        return BitmapUtils.bitmap2Uri(getContext(), copyByCanvas(), System.currentTimeMillis() + ".png");
    }

    private Bitmap copyByCanvas() {
        PaintView pvHandDrawBoard = getViewBinding().pvHandDraw;
        // Measuring with EXACTLY specs of the board's laid-out size makes the bitmap the size the
        // board shows on screen.
        pvHandDrawBoard.measure(View.MeasureSpec.makeMeasureSpec(pvHandDrawBoard.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pvHandDrawBoard.getHeight(), View.MeasureSpec.EXACTLY));
        // ARGB_8888 uses 4 bytes per pixel, so a 1000x800 board takes 3,200,000 bytes. Before
        // layout the size is 0, and createBitmap then throws IllegalArgumentException.
        Bitmap b = Bitmap.createBitmap(pvHandDrawBoard.getMeasuredWidth(), pvHandDrawBoard.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(b);
        // 把view中的内容绘制在画布上
        pvHandDrawBoard.draw(canvas);
        // 保存
        canvas.save();
        return b;
    }

    private void shareImageUri(Uri imageUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the app chosen in the chooser read the content Uri without holding storage
        // permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, null));
    }
}
