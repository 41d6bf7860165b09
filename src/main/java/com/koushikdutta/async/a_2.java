/*
 * Collects small adapters and helpers for several libraries. Its instances implement many
 * single-method callback interfaces; the int b_3 fixed at construction picks the behaviour where
 * one interface serves several uses (a(e) and then_3), and the other interface methods forward
 * straight to a static helper of their library. The static methods are stateless shortcuts:
 * lookups that feed a value from c.n() into another call, builder and map helpers, and logging
 * helpers that join a prefix with a message or throwable before writing to q0_2 under a tag.
 * a(Future, Executor) queues an o_2 task with both futures and returns the new future at once.
 */
package com.koushikdutta.async;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.impl.adview.o_2;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.future.ThenCallback;
import com.koushikdutta.async.future.TypeConverter;
import com.koushikdutta.async.stream.ByteBufferListInputStream;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.mbridge.msdk.foundation.controller.c;
import com.mbridge.msdk.foundation.same.report.l;
import com.mbridge.msdk.foundation.tools.q0_2;
import com.mbridge.msdk.foundation.tools.v0_2;
import com.mbridge.msdk.setting.g_2;
import com.mbridge.msdk.setting.i;
import com.mbridge.msdk.tracker.e;
import com.mbridge.msdk.tracker.f_2;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.util.FileUtility;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.div.core.DivPreloader;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public final class a_2 implements ThenCallback, TypeConverter, f_2, ActivityResultCallback, INativeTokenGeneratorListener, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider, Div2ImageStubProvider, DivPreloader.Callback {
    // selects which callback behaviour this instance performs
    public final int b_3;

    public a_2(int kind) {
        this.b_3 = kind;
    }

    public static int b(float f) {
        return v0_2.a(c.n().d(), f);
    }

    public static com.mbridge.msdk.foundation.same.image.b c() {
        return com.mbridge.msdk.foundation.same.image.b.a(c.n().d());
    }

    /**
     * Builds an l through l.b, with str as its only input.
     */
    public static l d(String str) {
        l.b builder = new l.b(str);
        return builder.a();
    }

    /**
     * The setting object is looked up on manager using the value from c.n().b().
     */
    public static g_2 e(i manager) {
        return manager.f(c.n().b());
    }

    /**
     * The key goes through c.c before the lookup, and String.valueOf turns a missing entry into
     * the text "null" instead of returning null.
     */
    public static String f(String key, Map map) {
        Object obj = map.get(com.mbridge.msdk.config.component.common.util.c.c(key));
        return String.valueOf(obj);
    }

    /**
     * The throwable's message is reported to component for obj first; a new builder seeded with
     * prefix is then returned for the caller to extend.
     */
    public static StringBuilder g(Throwable th, com.mbridge.msdk.video.bt.component.a_2 component, Object obj, String prefix) {
        component.a(obj, th.getMessage());
        return new StringBuilder(prefix);
    }

    /**
     * sb is changed in place, so the caller's builder keeps the appended message after the call;
     * the result goes to q0_2.b.
     */
    public static void h(Exception exc, StringBuilder sb, String tag) {
        sb.append(exc.getMessage());
        q0_2.b(tag, sb.toString());
    }

    /**
     * The anchor is the hashCode of str from index start; with start equal to str.length() the
     * substring is empty and the anchor is 0, and a larger start throws
     * StringIndexOutOfBoundsException.
     */
    public static void i(String str, int start, RelativeLayout.LayoutParams layoutParams, int verb) {
        int hash;
        String substring = str.substring(start);
        hash = substring.hashCode();
        layoutParams.addRule(verb, hash);
    }

    public static void j(String prefix, String suffix, String tag) {
        q0_2.b(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Appending the throwable uses its toString, so both its class name and its message appear in
     * the log line.
     */
    public static void k(String prefix, Throwable th, String tag) {
        q0_2.b(tag, new StringBuilder(prefix).append(th).toString());
    }

    /**
     * Works like h but writes through q0_2.a, and it also extends the caller's builder in place.
     */
    public static void l(Throwable th, StringBuilder sb, String tag) {
        sb.append(th.getMessage());
        q0_2.a(tag, sb.toString());
    }

    /**
     * Same join as j, but logged through q0_2.a instead of q0_2.b.
     */
    public static void m(String prefix, String suffix, String tag) {
        q0_2.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    @Override // com.mbridge.msdk.tracker.f_2
    public boolean a(e event) {
        // Kind 13 checks the event with the metrics a_2.b, and every other kind uses LogCpt.g.
        switch (this.b_3) {
            case 13:
                return com.mbridge.msdk.config.component.common.metrics.a_2.b(event);
            default:
                return LogCpt.g(event);
        }
    }

    @Override // com.yandex.div.core.DivPreloader.Callback
    public void finish(boolean z) {
        DivPreloader.a(z);
    }

    @Override // com.yandex.div.core.Div2ImageStubProvider
    public Drawable getImageStubDrawable(int color) {
        return new ColorDrawable(color);
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        FullScreenWebViewDisplay.l((ActivityResult) result);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override // com.vungle.ads.internal.util.FileUtility.ObjectInputStreamProvider
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.a(inputStream);
    }

    @Override // com.koushikdutta.async.future.ThenCallback
    public Object then_3(Object obj) throws IOException, ParserConfigurationException, JSONException, SAXException {
        // Kind 0 returns the first resolved address and fails on an empty array, kind 3 parses the
        // buffered bytes as an XML document, and kind 4 parses a JSON array. Any other kind falls
        // to default, even though default is listed second, and parses a JSON object from the
        // string.
        switch (this.b_3) {
            case 0:
                InetAddress[] result = (InetAddress[]) obj;
                ThreadPoolExecutor threadPoolExecutor = AsyncServer.f;
                return result[0];
            default:
                return new JSONObject((String) obj);
            case 3:
                return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteBufferListInputStream((ByteBufferList) obj));
            case 4:
                return new JSONArray((String) obj);
        }
    }

    /**
     * The result future exists before the task is queued, so the caller gets it at once; the o_2
     * task of kind 17 receives both the source future and this new one.
     */
    public static SimpleFuture a(Future future, Executor executor) {
        SimpleFuture resultFuture = new SimpleFuture();
        executor.execute(new o_2(17, future, resultFuture));
        return resultFuture;
    }
}
