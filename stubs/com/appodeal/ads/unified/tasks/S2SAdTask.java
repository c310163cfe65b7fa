// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * A server-to-server ad request: a GET of the server URL on a worker thread, then the response
 * processor and the params resolver; the result or the failure is posted to the main looper.
 */
public class S2SAdTask<R, P> {
    private final Context context;
    private final String url;
    protected RestrictedData restrictedData;
    private final AdResponseProcessor<R> responseProcessor;
    private final AdParamsResolver<R, P> paramsResolver;
    private final Callback<P> callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public S2SAdTask(Context context, String url, RestrictedData restrictedData, AdResponseProcessor<R> responseProcessor,
                     AdParamsResolver<R, P> paramsResolver, Callback<P> callback) {
        this.context = context;
        this.url = url;
        this.restrictedData = restrictedData;
        this.responseProcessor = responseProcessor;
        this.paramsResolver = paramsResolver;
        this.callback = callback;
    }

    /**
     * Resolves MRAID markup: an http(s) URL is fetched and its body becomes the markup, any other
     * text is the markup itself. An empty markup or body is no fill.
     */
    public static void requestMraid(Context context, String adm, final UnifiedMraidNetworkParams params,
                                    UnifiedAdCallback adCallback, Callback<UnifiedMraidNetworkParams> callback) {
        AdResponseProcessor<String> processor = (connection, body, processed) -> {
            if (body == null || body.trim().isEmpty()) {
                processed.onProcessFail(LoadingError.NoFill);
            } else {
                processed.onProcessSuccess(body);
            }
        };
        AdParamsResolver<String, UnifiedMraidNetworkParams> resolver =
                (markup, resolved) -> resolved.onResolveSuccess(new UnifiedMraidNetworkParams.Builder(params).setAdm(markup).build());
        if (adm != null && (adm.startsWith("http://") || adm.startsWith("https://"))) {
            new S2SAdTask<>(context, adm, params.restrictedData, processor, resolver, callback).start();
        } else {
            S2SAdTask<String, UnifiedMraidNetworkParams> task = new S2SAdTask<>(context, null, params.restrictedData, processor, resolver, callback);
            try {
                task.processServerResult(null, adm);
            } catch (Exception e) {
                task.notifyFail(LoadingError.InternalError);
            }
        }
    }

    public void start() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                prepareUrlConnection(context, connection);
                processServerResult(connection);
            } catch (IOException e) {
                Log.log(e);
                notifyFail(LoadingError.ConnectionError);
            } catch (Exception e) {
                Log.log(e);
                notifyFail(LoadingError.InternalError);
            }
        }).start();
    }

    protected void prepareUrlConnection(Context context, HttpURLConnection connection) throws Exception {
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
    }

    /** Reads the body as UTF-8 and hands it to the two-argument form. */
    protected void processServerResult(URLConnection connection) throws Exception {
        StringBuilder body = new StringBuilder();
        try (InputStream in = connection.getInputStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                body.append(buffer, 0, n);
            }
        }
        processServerResult(connection, body.toString());
    }

    protected void processServerResult(URLConnection connection, String body) throws Exception {
        responseProcessor.processResponse(connection, body, new AdParamsProcessorCallback<R>() {
            @Override
            public void onProcessSuccess(R result) {
                try {
                    paramsResolver.processResponse(result, params -> {
                        if (callback != null) {
                            main.post(() -> callback.onSuccess(context, params));
                        }
                    });
                } catch (Exception e) {
                    Log.log(e);
                    notifyFail(LoadingError.InternalError);
                }
            }

            @Override
            public void onProcessFail(LoadingError error) {
                notifyFail(error);
            }
        });
    }

    protected void notifyFail(LoadingError error) {
        if (callback != null) {
            main.post(() -> callback.onFail(error));
        }
    }

    public interface Callback<P> {
        void onSuccess(Context context, P result);

        void onFail(LoadingError error);
    }
}
