/*
 * Plays one GIF full screen from the ImageInfo passed as the "imageInfo" extra, and closes on a
 * tap or when the extra is missing. onCreate checks orientation first: in portrait, a GIF wider
 * than it is tall triggers a landscape request, and onCreate stops there without loading.
 * Otherwise the view is sized to fill the screen at the GIF's aspect ratio, and loadGifImage runs.
 * The GIF is read from a cache file named after its URL. If that file is absent, Glide downloads
 * it on an AsyncRunner background task, the result is copied into the cache, and the UI loads that
 * file 200 ms after the task reports success.
 */
package com.norvatro.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.norvatro.android.common.base.BaseActivity;
import com.norvatro.android.data.entity.ImageInfo;

import config.AppPaths;

import databinding.ActivityGifPlayBinding;

import helper.AsyncRunner;

import java.io.File;
import java.util.concurrent.ExecutionException;

import tools.AppUtils;

import utils.FileNameUtils;
import utils.FileUtils;

public class GifPlayActivity extends BaseActivity {

    private ActivityGifPlayBinding binding;
    private ImageInfo gifInfo;


    @Override
    protected View createContentView() {
        binding = ActivityGifPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Null when the extra is absent; the check below closes the screen in that case.
        gifInfo = getIntent().getParcelableExtra("imageInfo");

        binding.ivGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(null == gifInfo){
            finish();
            return;
        } else {
            // Only portrait with width greater than height switches; a square or tall GIF stays in
            // portrait, and in landscape the check never matches.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    && gifInfo.getGifH() < gifInfo.getGifW()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
        }

        binding.loadingView.setVisibility(View.VISIBLE);
        int[] ints = AppUtils.getScreenSize();//宽高
        int gifH = gifInfo.getGifH();
        int gifW = gifInfo.getGifW();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivGif.getLayoutParams();
        // Cross-multiplying compares aspect ratios without division: true when the GIF is
        // relatively wider than the screen, so it fits to screen width. E.g. screen 1080x1920 and
        // GIF 400x300: 1080*300=324000 < 1920*400=768000, giving width 1080 and height
        // 1080*300/400=810.
        if(ints[0] * gifH < ints[1] * gifW){
            //0取宽,1存高
            params.width = ints[0];
            params.height = ints[0] * gifH / gifW;
        }else{
            //设置横图最大高度
            gifInfo.setHeight(ints[1]);
            gifInfo.setWidth(ints[1] * gifW / gifH);

            params.width = ints[1] * gifW / gifH;
            params.height = ints[1];
        }

        loadGifImage();
    }

    private void loadGifImage(){
        // The cache path is cacheDir, plus the name FileNameUtils derives from the URL, plus
        // ".gif". The same expression is rebuilt in the background task and in the callback, so
        // all three must stay identical.
        File file = new File(AppPaths.cacheDir + FileNameUtils.fromUrl(gifInfo.getGifUrl()) + ".gif");
        if(file.exists()){
            binding.loadingView.setVisibility(View.GONE);
            Glide.with(this).load(file).into(binding.ivGif);
        }else{
            AsyncRunner.run(new AsyncRunner.Task<Boolean>() {
                @Override
                protected Boolean doInBackground() {

                    try {
                        // get() blocks this background thread until Glide finishes the download at
                        // original size; failures surface as the exceptions caught below and make
                        // the task return false.
                        File file = Glide.with(GifPlayActivity.this).download(gifInfo.getGifUrl())
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        String path = AppPaths.cacheDir + FileNameUtils.fromUrl(gifInfo.getGifUrl()) + ".gif";
                        File p = new File(path);
                        // Any older cached copy is deleted before copying, so the new download
                        // replaces it.
                        if(p.exists()){
                            FileUtils.delete(path);
                        }
                        if(null != file && !p.exists()) {
                            FileUtils.copy(file.getPath(), path);
                        }
                        return true;

                    }catch (InterruptedException ex){
                        ex.printStackTrace();

                    }catch (ExecutionException ex){
                        ex.printStackTrace();

                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return false;
                }
            }, new AsyncRunner.Callback<Boolean>() {
                @Override
                protected void onResult(Boolean aBoolean) {
                    // The task can finish after the screen has closed, so nothing is touched
                    // unless the activity is still alive.
                    if(!AppUtils.isActivityAlive(GifPlayActivity.this)) return;
                    if(aBoolean){
                        // Loading waits 200 ms, then rechecks both that the activity is alive and
                        // that the cached file exists.
                        binding.ivGif.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.loadingView.setVisibility(View.GONE);
                                File file = new File(AppPaths.cacheDir + FileNameUtils.fromUrl(gifInfo.getGifUrl()) + ".gif");
                                if(AppUtils.isActivityAlive(GifPlayActivity.this) && file.exists()){
                                    Glide.with(GifPlayActivity.this).load(file).into(binding.ivGif);
                                }
                            }
                        }, 200);
                    }else{
                        // On false, a failure toast is shown and the screen closes.
                        showToast3("加载gif图片失败，请重试");
                        finish();
                    }
                }
            });
        }
    }

}
