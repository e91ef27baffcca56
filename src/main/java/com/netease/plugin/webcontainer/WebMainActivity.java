/*
 * Demonstrates hosting the web container from an activity. On creation it registers itself as the
 * web view event listener through WebViewService. It adds sample JS plugins with their script
 * mappings to the JS plugin service, and listens for JS events sent by local broadcast. It also
 * asks for media read permissions suited to the API level. Two buttons open WebViewActivity, one
 * with a remote page and one with a bundled asset page; the second also puts the activity into
 * BundleContextFactory as the listener. The listener callbacks change the skip button and log page
 * events.
 */
package com.netease.plugin.webcontainer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.netease.plugin.webcontainer.common.jsplugin.JSPluginWebViewTitleControl;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.plugin.webcontainer.service.WebViewEventListener;
import com.netease.plugin.webcontainer.service.WebViewService;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.netease.plugin.webcontainer.utils.PluginUtils;

import java.io.File;

import org.json.JSONException;

public class WebMainActivity extends Activity implements WebViewEventListener {

    WebView webview;

    private static String getSdCardPath() {
        File sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        // Returns the external storage root with a trailing slash so file names can be appended
        // directly.
        return sdDir.getPath() + "/";

    }

    @Override
    public void onActivityCreate(TextView titleTextView, Button skipButton, android.webkit.WebView webView) {
        Log.e("webview", "onActivityCreate " + titleTextView.toString());

        // Turns the container's skip button into a visible demo button that shows a toast when
        // pressed.
        skipButton.setText("测试2");
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "test", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        Log.e("webview", "onActivityDestroy ");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_main);

        webview = (WebView) this.findViewById(R.id.webview1);

        // 绑定接收从app中广播过来的数据
        LocalBroadcastManager.getInstance(this).registerReceiver(jsEventReceiver, new IntentFilter("com.sportybet.action.JS_EVENT"));

        Uri uri = Uri.parse("http://static.webcontainer.example/caipiao_api/ApiTest.html");
        String scheme = uri.getScheme();
        String path = uri.getPath();

        // 得到webview服务
        WebViewService webviewdevsvc = (WebViewService) PluginUtils.getService(WebViewService.class.getName());
        // 设置webview的事件监听器
        webviewdevsvc.setWebViewEventListener(this);

        WebViewWrapperService webviewSvc = (WebViewWrapperService) PluginUtils.getService(WebViewWrapperService.class.getName());

        // 设置JS服务
        JSPluginService jsPluginSvc = (JSPluginService) PluginUtils.getService(JSPluginService.class.getName());

        // Answers every action on "nav" with the same fixed string, whatever the arguments.
        jsPluginSvc.addJSPlugin("nav", new LDJSPlugin() {
            @Override
            public boolean execute(String action, LDJSParams args, LDJSCallbackContext callbackContext) throws JSONException {
                callbackContext.success("123456abcd");
                return true;
            }

        });
        jsPluginSvc.addJsMapping("nav", "setActionMethod", "mapp.ui.setActionButton", true, true);

        // Answers every action on "account" with 1, including the "install" mapping added below.
        jsPluginSvc.addJSPlugin("account", new LDJSPlugin() {
            @Override
            public boolean execute(String action, LDJSParams args, LDJSCallbackContext callbackContext) throws JSONException {
                callbackContext.success(1);
                return true;
            }
        });

        jsPluginSvc.addJsMapping("account", "login", "CPJsApi.account.login", true, true);

        jsPluginSvc.addJsMapping("account", "install", "CPJsApi.common.isappinstalled", true, true);

        // Registers the "ui" plugin again under this page's own script names.
        jsPluginSvc.addJSPlugin("ui", new JSPluginWebViewTitleControl());
        jsPluginSvc.addJsMapping("ui", "setOptionMenu", "CPJsApi.ui.setOptionMenu", true, true);
        jsPluginSvc.addJsMapping("ui", "setToolbarMenu", "CPJsApi.ui.setToolbarMenu", true, true);
        jsPluginSvc.addJsMapping("ui", "setLeftCloseBarItemWithJS", "CPJsApi.ui.setLeftCloseBarItemWithJS", false, false);

        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1.打开网络内容
                Intent intent = new Intent(WebMainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://test.betting.example/ke/m/virtual");
                intent.putExtra("title", "服务器地址");
                WebMainActivity.this.startActivity(intent);
            }
        });

        // sdcard路径
        getSdCardPath();

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {
                    // 2.打开assets中内容
                    Intent intent = new Intent(WebMainActivity.this, WebViewActivity.class);
                    {
                        String url = "file:///android_asset/turntable/index.html";
                        intent.putExtra("url", url);
                        // 必须把插件设置成监听者
                        BundleContextFactory.getInstance().setWebViewEventListener(WebMainActivity.this);
                        intent.putExtra("title", "本机地址");

                        WebMainActivity.this.startActivity(intent);
                    }
                }
            }
        });

        // From API 33 read access is split into image, video and audio permissions, so all three
        // are checked and requested together; older levels use the single external storage
        // permission.
        if (Build.VERSION.SDK_INT >= 33) {
            // 检查是否有新的媒体权限
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // 请求新的媒体权限
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.READ_MEDIA_VIDEO,
                                android.Manifest.permission.READ_MEDIA_AUDIO
                        },
                        1001); // 请求码以区分不同的权限请求
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 权限未被授予，请求权限
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        1001); // 请求码以区分权限请求
            }
        }
    }


    @Override
    public void onPageStarted(TextView titleTextView, Button skipButton, android.webkit.WebView webView, String url) {
        Log.e("webview", "onPageStarted " + url);
    }

    @Override
    public void onPageFinished(TextView titleTextView, Button skipButton, android.webkit.WebView webView, final String url) {
        // The skip button is hidden once the page has history to go back to, and shown again on a
        // page with none.
        skipButton.setVisibility(webView.canGoBack()? View.GONE: View.VISIBLE);
    }

    /**
     * Built when the activity object is constructed, so it exists before onCreate registers it.
     */
    BroadcastReceiver jsEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the "eventName" extra carried by the broadcast.
            Toast.makeText(WebMainActivity.this, "收到JS广播 :" + intent.getStringExtra("eventName"), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.web_main, menu);
        return true;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jsEventReceiver);
    }
}
