/*
 * Runs one round of a party word game. readIntentExtras first loads the round setup, then
 * initPlayers builds the player list and randomly gives players id 2 or id 0, and a two-column
 * grid shows that list through PlayerAdapter. Per-player dialogs move each player's status: the
 * remember button sets 1, all players at 1 move everyone to 2, and the forget flow sets 3. Tapping
 * the dialog's head opens a Camera2 preview; a tap on the preview takes a JPEG, saves it to
 * MediaStore and stores its Uri on the player at selectedPosition. The views, camera objects and
 * selected position are fields shared by the dialog, the camera callbacks and the permission and
 * activity-result handlers.
 */
package com.vr9.cv62.tvl.activity.game;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.fadai.particlesmasher.ParticleSmasher;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PlayerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import h.e.a.a;
import app.window.util.WindowHelper;
import app.game.adapter.PlayerAdapter;
import app.notify.PrivacyDialog;
import app.notify.ToastUtil;
import app.game.common.ui.decoration.DivideDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class GameActivity extends BaseActivity {
    /**
     * Maps a display rotation constant to the degrees passed as JPEG_ORIENTATION in takePicture;
     * it is filled once in the static block below.
     */
    public static final SparseIntArray orientationMap = new SparseIntArray();
    public boolean isWatchVideo = false;
    public boolean isUseCustomIdiom = false;
    public boolean isOpenNoId = false;
    public int playerNumber = 0;
    public int undercoverNumber = 0;
    public String customNormalIdiom;
    public String customCoverIdiom;
    @BindView(R.id.rv_game)
    public RecyclerView rvGame;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinishGame;
    @BindView(R.id.tv_game_top_tip)
    public TextView tvGameTopTip;
    /**
     * The same list instance is handed to PlayerAdapter, so changes made here show after
     * adapter.notifyDataSetChanged().
     */
    public List<PlayerBean> players = new ArrayList<>();
    public PlayerAdapter adapter;
    public ParticleSmasher particleSmasher;
    /**
     * Pool of default head drawable ids; showIdiomDialog removes each id it hands out, so two
     * players never get the same default head.
     */
    public List<Integer> defaultHeadIds = new ArrayList<>();
    public Random random = new Random();
    /**
     * Set in showIdiomDialog's binder to the open dialog's head view; onActivityResult and the
     * permission handlers toggle or fill it.
     */
    public CircleImageView headImageView;
    public Uri photoUri;
    public AnyLayer dialogLayer;
    public SurfaceView previewSurface;
    public SurfaceHolder previewHolder;
    public CameraManager cameraManager;
    /**
     * Background looper for capture-session callbacks and capture requests, created once in
     * initCamera.
     */
    public Handler cameraHandler;
    public Handler mainHandler;
    public String cameraId;
    /**
     * Holds at most one JPEG at a time, so each acquired Image must be closed before the next
     * capture can be delivered.
     */
    public ImageReader imageReader;
    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public Image image;

    /**
     * Camera state callbacks run on mainHandler, as passed to openCamera. Only after onOpened is
     * cameraDevice set and the preview session built.
     */
    public CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // The field is cleared so takePicture's null check stops further captures on a lost
            // device.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Toast.makeText(GameActivity.this, "摄像头开启失败", Toast.LENGTH_SHORT).show();
        }
    };
    public int selectedPosition = -1;
    public boolean gameStarted = false;

    static {
        // Values are JPEG orientation degrees per display rotation; e.g. ROTATION_90 maps to 0 and
        // ROTATION_0 to 270.
        orientationMap.append(Surface.ROTATION_0, 270);
        orientationMap.append(Surface.ROTATION_90, 0);
        orientationMap.append(Surface.ROTATION_180, 90);
        orientationMap.append(Surface.ROTATION_270, 180);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The steps run in a fixed order. The extras must be read before the tip and player setup
        // that use isWatchVideo, playerNumber and undercoverNumber. The players must exist before
        // the adapter is built on that list.
        WindowHelper.setTranslucentStatus(getWindow());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        particleSmasher = new ParticleSmasher(this);
        readIntentExtras();
        updateAdOverTips();
        initPlayers();
        initRecyclerView();
        updateTopTip();
        setFinishClickListener();
    }

    public void updateTopTip() {
        // With an empty player list the check returns true, so the second text shows only when at
        // least one player has a status other than 2.
        if (allPlayersHaveStatus(2)) {
            tvGameTopTip.setText("长按2秒，出局！！");
        } else {
            tvGameTopTip.setText("一人一张，不许偷看哦");
        }
    }

    public final void setFinishClickListener() {
        rlFinishGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops repeated taps so two finish dialogs don't stack.
                if (isFastClick()) {
                    return;
                }
                //展示一个dialog，选择退出的方式
                showFinishDialog();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with a successful result. It decodes the image at photoUri
        // into the open dialog's head view and, when a player is selected, records the same Uri on
        // that player.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try (InputStream in = getContentResolver().openInputStream(photoUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (headImageView != null) {
                    headImageView.setImageBitmap(bitmap);
                    if (selectedPosition != -1) {
                        players.get(selectedPosition).setPlayerHeaderUri(photoUri);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //展示一个dialog，选择退出的方式
        showFinishDialog();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_game1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 comes from initCamera, which has already built the reader and handlers, so only
        // openCamera is repeated. Code 200 comes from the head tap, so the whole initCamera runs.
        // On denial the preview is hidden and the head shown again.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                try {
                    cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else {
                previewSurface.setVisibility(View.GONE);
                headImageView.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 200 && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                try {
                    initCamera();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else {
                previewSurface.setVisibility(View.GONE);
                headImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("xxx", "GameActivityonResume: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera, its session, the reader and the camera thread are released with the game.
        if (captureSession != null) captureSession.close();
        if (cameraDevice != null) cameraDevice.close();
        if (imageReader != null) imageReader.close();
        if (cameraHandler != null) cameraHandler.getLooper().quitSafely();
    }

    public final void showAdOverTips() {
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);
        // The Handler binds to the looper of the calling thread, the main thread here, so the
        // delayed view work runs on it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 1500 ms, and only if the tip layer is still visible, the smash builder
                // from particleSmasher runs on rl_tips.
                if (cl_show_ad_over_tips != null && cl_show_ad_over_tips.getVisibility() == View.VISIBLE) {
                    if (particleSmasher != null) {
                        a smashBuilder = particleSmasher.d(rl_tips);
                        smashBuilder.a(1);
                        smashBuilder.a(1.3f);
                        smashBuilder.b(6f);
                        smashBuilder.d();
                    }
                }
            }
        }, 1500);
    }

    public final void showFinishDialog() {
        // Neither an outside touch nor the back key closes this dialog, so a choice or the close
        // icon is required.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_select_finish_ways)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }

                })
                .onClickToDismiss(R.id.iv_close)
                .onClickToDismiss(R.id.rl_select_home, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Clears the six stored setup values, so the next game starts from zero
                        // counts and the id option off.
                        finish();
                        PreferenceUtil.put("playerNumber", 0);
                        PreferenceUtil.put("undercoverNumber", 0);
                        PreferenceUtil.put("isOpenNoId", false);
                        PreferenceUtil.put("lastPlayerNumber", 0);
                        PreferenceUtil.put("lastUndercoverNumber", 0);
                        PreferenceUtil.put("lastOpenNoId", false);
                    }

                })
                .onClickToDismiss(R.id.rl_select_against, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Restarts through the options screen with isRestart set, then closes this
                        // game.
                        Intent intent = new Intent(GameActivity.this, GameOptionsActivity.class);
                        intent.putExtra("isRestart", true);
                        startActivity(intent);
                        finish();
                    }

                })
                .show();
    }

    public final void createPreviewSession() {
        // The session is made with both the preview surface and the reader surface, so takePicture
        // can target the reader without rebuilding the session. The repeating preview request
        // targets only the preview surface.
        try {
            CaptureRequest.Builder captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureRequestBuilder.addTarget(previewHolder.getSurface());
            cameraDevice.createCaptureSession(Arrays.asList(previewHolder.getSurface(), imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // If the device was dropped by onDisconnected before configuration finished,
                    // the session is not stored and no preview is started.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                        CaptureRequest previewRequest = captureRequestBuilder.build();
                        captureSession.setRepeatingRequest(previewRequest, null, cameraHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Toast.makeText(GameActivity.this, "配置失败", Toast.LENGTH_SHORT).show();
                }
            }, cameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a still into imageReader; onImageAvailable then stores it as the player's head.
     */
    public final void takePicture() {
        // Before onConfigured has stored a session the tap does nothing, so early taps on the
        // preview are ignored.
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder stillBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            stillBuilder.addTarget(imageReader.getSurface());
            // Reads the current display rotation at capture time; e.g. a display at ROTATION_180
            // gives 90 degrees for the JPEG.
            stillBuilder.set(CaptureRequest.JPEG_ORIENTATION, orientationMap.get(getWindowManager().getDefaultDisplay().getRotation()));
            captureSession.capture(stillBuilder.build(), null, cameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final boolean allPlayersHaveStatus(int statu) {
        // Every player is checked and any mismatch clears the flag; an empty list gives true.
        boolean flag = true;
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getStatu() != statu) {
                flag = false;
            }
        }
        return flag;
    }

    public final boolean allPlayersRemembered() {
        boolean flag = true;
        for (int i = 0; i < players.size(); i++) {
            // True only when each player is at status 1, which rl_remember sets. It is the trigger
            // for moving everyone to status 2.
            if (players.get(i).getStatu() != 1) {
                flag = false;
            }
        }
        return flag;
    }

    public final void updateAdOverTips() {
        // When the intent says the video was watched, the tip layer is shown. showAdOverTips
        // schedules its smash at 1500 ms, and at 2500 ms this handler calls particleSmasher.c on
        // rl_tips and hides the layer.
        if (isWatchVideo) {
            cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            showAdOverTips();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (particleSmasher != null) {
                        particleSmasher.c(rl_tips);
                    }
                    if (cl_show_ad_over_tips != null) {
                        cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                        rl_tips.clearAnimation();
                    }
                }
            }, 2500);

        } else {
            // GONE, not INVISIBLE, so the layer takes no space when the tip is not used.
            cl_show_ad_over_tips.setVisibility(View.GONE);
        }

    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Each missing extra falls back to false or 0; the two custom strings stay null when
        // absent.
        isWatchVideo = intent.getBooleanExtra("isWatchVideo", false);
        isUseCustomIdiom = intent.getBooleanExtra("isUseCustomIdiom", false);
        isOpenNoId = intent.getBooleanExtra("isOpenNoId", false);
        playerNumber = intent.getIntExtra("playerNumber", 0);
        undercoverNumber = intent.getIntExtra("undercoverNumber", 0);
        try {
            customNormalIdiom = intent.getStringExtra("customNormalIdiom");
            customCoverIdiom = intent.getStringExtra("customCoverIdiom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initCamera() {
        // Capture-session callbacks run on this background thread, started once and quit in
        // onDestroy. Camera state and image callbacks go to mainHandler, so they can touch views
        // directly.
        if (cameraHandler == null) {
            HandlerThread cameraThread = new HandlerThread("Camera2");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
        // Camera state and image callbacks are given this main-thread handler, so they can change
        // views directly.
        mainHandler = new Handler(Looper.getMainLooper());
        cameraId = "1";
        // 1080 by 1920 JPEG with a single buffered image, matching one still per tap.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        try {
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // Runs on the main thread. The JPEG bytes sit in plane 0 and are copied out
                    // before decoding into a Bitmap.
                    image = reader.acquireNextImage();

                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        // insertImage writes the bitmap to the shared image store and returns its
                        // content Uri as a string, which is parsed into a local Uri.
                        String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                        Uri photoUri = Uri.parse(insertImage);
                        if (selectedPosition != -1) {
                            players.get(selectedPosition).setPlayerHeaderUri(photoUri);
                            // A capture can also finish the remembering phase. If every player is
                            // at status 1, all move to status 2, gameStarted is set and the top
                            // tip switches.
                            if (allPlayersRemembered()) {
                                gameStarted = true;
                                for (int i = 0; i < players.size(); i++) {
                                    players.get(i).setStatu(2);
                                }
                                adapter.notifyDataSetChanged();
                                ToastUtil.show(GameActivity.this, "正式开始喽!", 2000);
                                updateTopTip();

                            }
                        }
                        // Closing the image frees the reader's single slot for the next capture;
                        // the dialog is then dismissed through dialogLayer.
                        previewSurface.setVisibility(View.GONE);
                        image.close();
                        dialogLayer.dismiss();
                    }

                }
            }, mainHandler);

            cameraManager = (CameraManager)
                    getSystemService(Context.CAMERA_SERVICE);
            try {
                // Both branches open the camera only when camera, read and write storage are all
                // granted. Only on API 23 and above is a request made, under code 100; below that
                // nothing happens when a grant is missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
                    } else {
                        //申请相机和存储权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
                    }
                }

            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(GameActivity.this, "摄像头开启失败", Toast.LENGTH_SHORT).show();
        }
    }

    public final void assignUndercovers() {
        //派发卧底
        //简单暴力的解法
        int assigned = 0;
        // Draws random indices until undercoverNumber players have id 2, skipping anyone already
        // at 2 or 0. The loop ends only if enough other players exist; e.g. with 6 players and 2
        // requested, draws repeat until two distinct players hold id 2.
        while (assigned < undercoverNumber) {
            int i = new Random().nextInt(players.size());
            // A repeated or blocked index is simply drawn again, so no player is counted twice.
            if (players.get(i).getPlayerId() == 2 || players.get(i).getPlayerId() == 0) {
                continue;
            } else {
                players.get(i).setPlayerId(2);
                assigned++;
            }
        }

    }

    public final void initPlayers() {
        //新建用户数据
        for (int i = 0; i < playerNumber; i++) {
            PlayerBean player = new PlayerBean();
            players.add(player);
        }
        //根据选中的设置状态
        if (isOpenNoId) {
            assignUndercovers();
            assignBlankPlayer();
        } else {
            assignUndercovers();
        }
        //默认头像资源

        for (int i = 0; i < 15; i++) {
            String name = "ic_default_head" + i;
            int id = getResources().getIdentifier(name, "mipmap", getPackageName());
            defaultHeadIds.add(id);
        }
    }

    public final void assignBlankPlayer() {
        int assigned = 0;
        // Marks exactly one player with id 0, choosing only among players whose id is not 2.
        while (assigned < 1) {
            int i = new Random().nextInt(players.size());
            if (players.get(i).getPlayerId() == 2) {
                continue;
            } else {
                players.get(i).setPlayerId(0);
                assigned++;
            }
        }
    }

    public final void initRecyclerView() {
        // Two columns laid out vertically. The adapter gets the custom-word flag so it can choose
        // between custom and default words.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGame.setLayoutManager(layoutManager);
        adapter = new PlayerAdapter(this, players, isUseCustomIdiom);
        rvGame.setAdapter(adapter);
        rvGame.addItemDecoration(new DivideDecoration(this, R.drawable.shape_rec_divide));
    }

    public final void showForgetIdiomDialog(PlayerBean player) {
        AnyLayer.with(this)
                .contentView(R.layout.dialog_show_forget_idiom)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }

                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        // The dialog shows the player's number with the 号 suffix and the word
                        // stored on that player.
                        TextView tvNumber = anyLayer.getView(R.id.tv_number_forget_idiom);
                        TextView tvIdiom = anyLayer.getView(R.id.tv_idiom);
                        tvNumber.setText(player.getPlayerNumber() + "号");
                        tvIdiom.setText(player.getPlayerIdiom());
                    }
                })
                .onClickToDismiss(R.id.rl_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // OK moves the player to status 3 and redraws the grid.
                        player.setStatu(3);
                        adapter.notifyDataSetChanged();
                    }

                })
                .show();
    }

    public void showIdiomDialog(RecyclerView.ViewHolder viewHolder, PlayerBean player, int position) {
        // Each call builds a new layer and stores it, so the image callback later dismisses the
        // dialog opened most recently.
        if (dialogLayer != null) {
            dialogLayer = null;
        }

        Log.d("xxxxxx", "弹窗Position: " + position);
        dialogLayer = AnyLayer.with(this);
        dialogLayer.contentView(R.layout.dialog_show_idiom)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }

                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvNumber = anyLayer.getView(R.id.tv_number_show_idiom);
                        TextView tvIdiom = anyLayer.getView(R.id.tv_idiom);
                        // Storing these views in fields is what lets initCamera,
                        // createPreviewSession, takePicture and the permission handlers reach the
                        // open dialog.
                        headImageView = anyLayer.getView(R.id.civ_head_show_idiom);
                        previewSurface = anyLayer.getView(R.id.sv_preview);
                        previewHolder = previewSurface.getHolder();
                        // Tapping the head starts the front camera; tapping the preview takes the photo.
                        headImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                previewSurface.setVisibility(View.VISIBLE);
                                headImageView.setVisibility(View.GONE);
                                // The same three permissions are checked here and in initCamera.
                                // Request code 200 tells onRequestPermissionsResult to run the
                                // whole initCamera.
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (PrivacyDialog.hasPermissions(GameActivity.this, permissions)) {
                                    initCamera();
                                } else {
                                    ActivityCompat.requestPermissions(GameActivity.this, permissions, 200);
                                }
                            }
                        });
                        previewSurface.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                takePicture();
                            }
                        });
                        tvNumber.setText(player.getPlayerNumber() + "号");
                        tvIdiom.setText(player.getPlayerIdiom());
                        // Picks a random remaining default head, shows it and records it on the
                        // player, then removes it from the pool. The binder runs on each showing,
                        // so each showing takes another head.
                        int i = random.nextInt(defaultHeadIds.size());
                        headImageView.setImageResource(defaultHeadIds.get(i));
                        player.setDefaultHeadPic(defaultHeadIds.get(i));
                        defaultHeadIds.remove(i);
                        adapter.notifyDataSetChanged();
                        // Remembers which player the dialog belongs to, so a later photo from the
                        // camera or an activity result is stored on the right entry.
                        selectedPosition = position;
                    }
                })
                .onClick(R.id.rl_remember, new LayerManager.OnLayerClickListener() {

                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Fast repeat taps are dropped, and once the player is at status 2 the
                        // button does nothing and the dialog stays open.
                        if (isFastClick()) {
                            return;
                        }
                        if (player.getStatu() == 2) {
                            return;
                        }
                        anyLayer.dismiss();
                        player.setStatu(1);
                        adapter.notifyDataSetChanged();
                        // After gameStarted is set, remembering no longer checks whether all
                        // players have moved on. Before that, the last player reaching status 1
                        // moves everyone to 2 and shows the start toast.
                        if (!gameStarted) {
                            if (allPlayersRemembered()) {
                                for (int i = 0; i < players.size(); i++) {
                                    players.get(i).setStatu(2);
                                }
                                adapter.notifyDataSetChanged();
                                ToastUtil.show(GameActivity.this, "正式开始喽!", 2000);
                                updateTopTip();
                                anyLayer.dismiss();
                            }

                        }
                    }

                })
                .show();
    }

    public void showForgetTipDialog(PlayerBean player) {
        // This dialog only asks for confirmation; OK dismisses it and then opens
        // showForgetIdiomDialog for the same player, while the close icon only dismisses it.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_forget_idiom_tip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_90))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(200)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createZoomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createZoomOutAnim(target);
                    }

                })
                .onClickToDismiss(R.id.iv_close)
                .onClickToDismiss(R.id.rl_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        showForgetIdiomDialog(player);
                    }

                })
                .show();
    }
}
