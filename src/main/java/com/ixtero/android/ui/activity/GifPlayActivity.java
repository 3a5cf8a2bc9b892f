/*
 * Shows one GIF full screen, sized to the screen while keeping its aspect ratio, and closes when
 * the image is tapped. The GIF comes from a cache file named after its URL, or it is downloaded
 * first on a background task. On a portrait screen, a GIF wider than it is tall makes setup
 * request landscape and stop at that point. All three cache lookups build the same path (cache dir
 * + file name from the URL + ".gif"), so that rule must stay the same in each place.
 */
package com.ixtero.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.config.StoragePaths;
import app.dialog.AsyncRunner;
import app.binding.GifPlayBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.android.data.entity.ImageInfo;

import util.ApkUtil;
import util.UrlUtils;

import util.DimenUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GifPlayActivity extends BaseActivity {
    private ImageInfo imageInfo;
    private GifPlayBinding binding;

    @Override
    protected View createContentView() {
        binding = GifPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The tap-to-close listener is set before the null check, but a missing "imageInfo" extra
        // still closes the screen at once.
        imageInfo = getIntent().getParcelableExtra("imageInfo");
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GifPlayActivity.this.finish();
            }
        });
        if (imageInfo == null) {
            this.finish();
            return;
        }
        Configuration cfg = this.getResources().getConfiguration();
        // Only a portrait screen with a landscape-shaped GIF is redirected, for example a GIF 400
        // wide by 300 tall. In that case the loading view is never shown and nothing is loaded in
        // this pass.
        if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (imageInfo.getGifH() < imageInfo.getGifW()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
        }

        binding.loadingView.setVisibility(View.VISIBLE);
        int[] screenSize = DimenUtils.getScreenSize();
        int height = imageInfo.getGifH();
        int width = imageInfo.getGifW();
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                binding.imageView.getLayoutParams();
        // Compares aspect ratios by cross-multiplying instead of dividing, treating screenSize[0]
        // as width and screenSize[1] as height as the code does. Screen 1080x1920 with a 400x300
        // GIF gives 1080*300 = 324000 < 1920*400 = 768000, so the width is filled: 1080 by
        // 1080*300/400 = 810. The GIF sizes are expected to be positive.
        if (screenSize[0] * height < screenSize[1] * width) {
            params.width = screenSize[0];
            params.height = screenSize[0] * height / width;
        } else {
            // Only the fit-to-height branch writes the scaled size back into imageInfo.
            imageInfo.setHeight(screenSize[1]);
            imageInfo.setWidth(screenSize[1] * width / height);
            params.width = screenSize[1] * width/ height;
            params.height = screenSize[1];
        }
        // The params object was changed in place, so the new size applies at the view's next
        // layout.
        loadGif();
    }

    private void loadGif() {
        File f = new File(StoragePaths.cacheImageDir + UrlUtils.toFileName(imageInfo.getGifUrl()) + ".gif");
        // A cached file is shown at once, with no network access and no loading indicator.
        if (f.exists()) {
            binding.loadingView.setVisibility(View.GONE);
            Glide.with(this).load(f).into(binding.imageView);
        } else {
            AsyncRunner.execute(new AsyncRunner.Task<Boolean>() {
                @Override
                protected Boolean run() {
                    try {
                        // get() blocks until Glide has the file at its original size, which is why
                        // this runs in the background task rather than on the UI thread.
                        File resourceFile = Glide.with(GifPlayActivity.this)
                                .download(imageInfo.getGifUrl())
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        String gifFileName = StoragePaths.cacheImageDir + UrlUtils.toFileName(imageInfo.getGifUrl()) + ".gif";
                        File cacheGifFile = new File(gifFileName);
                        // Any old cache file is deleted first, and the copy happens only once that
                        // path is free. The method returns true whenever the download finishes
                        // without an exception, even if no copy was made.
                        if (cacheGifFile.exists()) {
                            ApkUtil.delete(gifFileName);
                        }
                        if (resourceFile != null && !cacheGifFile.exists()) {
                            ApkUtil.copyFile(resourceFile.getPath(), gifFileName);
                        }
                        return true;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Every exception ends up here, and the callback then shows a failure toast
                    // and closes the screen.
                    return false;
                }
            }, new AsyncRunner.ResultCallback<Boolean>() {
                @Override
                protected void onResult(Boolean localSave) {
                    // The screen may already be finishing by the time the download ends, so the
                    // result is dropped in that case.
                    if (!DimenUtils.isActivityValid(GifPlayActivity.this)) {
                        return ;
                    }
                    if (!localSave) {
                        showToast("加载gif图片失败，请重试");
                        finish();
                        return ;
                    }
                    // Loading waits 200 ms. After the delay the screen is checked again and the
                    // file's existence is confirmed before Glide shows it.
                    binding.imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.loadingView.setVisibility(View.GONE);
                            File f = new File(StoragePaths.cacheImageDir + UrlUtils.toFileName(imageInfo.getGifUrl()) + ".gif");
                            if (!DimenUtils.isActivityValid(GifPlayActivity.this)) {
                                return;
                            }
                            if (f.exists()) {
                                Glide.with(GifPlayActivity.this).load(f).into(binding.imageView);
                            }
                        }
                    }, 200);
                }
            });

        }
    }

}
