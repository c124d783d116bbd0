/*
 * Opens a page from an intent extra in a zoomable, script-enabled WebView, with an optional title
 * from "title_class_name", then clears the app cache directory. deleteOldFiles walks the directory
 * tree depth first. It removes every file and emptied folder modified before the cutoff it is
 * given.
 */
package com.yt.massage.view.productlist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.yt.massage.R;
import com.yt.massage.view.custom.ActivityTitle;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.CommonDialog;
import com.yt.massage.view.custom.DialogCallback;

import java.io.File;

public class WebViewActivity extends BaseActivity implements DialogCallback {

    private WebView webView;

    private String url = null;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_activtity);

        url = getIntent().getStringExtra("");
        title = getIntent().getStringExtra("title_class_name");

        ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitleName);
        if (title != null) {
            activityTitle.setTitleText(title);
        }

        webView = (WebView) findViewById(R.id.wv_webview);

        // A wide viewport together with overview mode fits the page's width to the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setBuiltInZoomControls(true);// 显示内置缩放控件
        webView.requestFocus(); // 获得焦点
        Log.d("", url);
        webView.loadUrl(url);

        // Passing the current time as the cutoff makes nearly everything already in the cache
        // older than it, so it is deleted. The returned count is not used.
        deleteOldFiles(getCacheDir(), System.currentTimeMillis());
    }

    // 递归删除目录下修改时间早于指定时间的文件，返回删除的数量
    private int deleteOldFiles(File dir, long cutoffMillis) {
        int deletedCount = 0;
        if (dir == null || !dir.isDirectory())
            return deletedCount;

        try {
            // A subdirectory is emptied by the recursive call before its own delete is tried,
            // because File.delete fails on a non-empty directory. For a folder holding files a and
            // b and a subfolder s with file c, all older than the cutoff, the count is 1 (c) + 1
            // (s) + 2 = 4.
            for (File fp : dir.listFiles()) {
                if (fp.isDirectory())
                    deletedCount += deleteOldFiles(fp, cutoffMillis);

                if (fp.lastModified() < cutoffMillis) {
                    if (fp.delete())
                        ++deletedCount;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletedCount;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onAction(CommonDialog dialog, int actionId) {

    }
}
