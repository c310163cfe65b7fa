/*
 * Runs a server-to-server ad request and delivers the response body as a string through the
 * callback. launch builds a task with a validator that treats NoAd, empty or blank bodies as no
 * fill, plus a resolver that passes the body through unchanged, and starts it. When a positive
 * minPrice is set, processServerResult reads the body itself and gets a figure from parseResponse.
 * It checks that figure against minPrice before passing the body on; otherwise the superclass
 * handles the connection. prepareUrlConnection adds User-Agent and IP headers taken from the
 * restricted data.
 */
package com.appodeal.ads.adapters.inneractive;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.tasks.AdParamsProcessorCallback;
import com.appodeal.ads.unified.tasks.AdParamsResolver;
import com.appodeal.ads.unified.tasks.AdParamsResolverCallback;
import com.appodeal.ads.unified.tasks.AdResponseProcessor;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;

public class InneractiveServerAdTask extends S2SAdTask<String, String> {
    /**
     * Compared with the second value returned by parseResponse; null, zero or a negative value
     * turns the check off.
     */
    @Nullable
    private Integer minPrice;

    @VisibleForTesting
    InneractiveServerAdTask(@NonNull Context context,
                            @Nullable String serverUrl,
                            @NonNull RestrictedData restrictedData,
                            @NonNull AdResponseProcessor<String> responseProcessor,
                            @NonNull AdParamsResolver<String, String> adParamsResolver,
                            @Nullable Callback<String> callback,
                            @Nullable Integer minPrice) {
        super(context, serverUrl, restrictedData, responseProcessor, adParamsResolver, callback);
        this.minPrice = minPrice;
    }

    /**
     * Wires the validator and the pass-through resolver into a new task and starts it; results
     * arrive only through callback, which may be null.
     */
    public static void launch(@NonNull Context context, @NonNull String serverUrl,
                              @NonNull RestrictedData restrictedData,
                              @Nullable Callback<String> callback,
                              @Nullable Integer minPrice) {
        InneractiveServerAdTask task = new InneractiveServerAdTask(
                context,
                serverUrl,
                restrictedData,
                new InneractiveResponseValidator(),
                new PassThroughParamsResolver(),
                callback,
                minPrice
        ) {};
        task.start();
    }

    @Override
    protected void processServerResult(@NonNull URLConnection connection) throws Exception {
        // A null or non-positive minPrice takes the superclass path; for example minPrice 0 never
        // calls parseResponse.
        if (minPrice != null && minPrice > 0) {
            Pair<String, Integer> parsed = parseResponse(connection.getInputStream());
            // parseResponse returns null when reading the stream throws, which is reported as an
            // internal error.
            if (parsed == null) {
                notifyFail(LoadingError.InternalError);
                return;
            }
            Integer price = parsed.second;
            // NoAd is checked before the threshold, so a NoAd body is no fill even when its figure
            // is low.
            if ("NoAd".equals(parsed.first)) {
                notifyFail(LoadingError.NoFill);
                return;
            }
            // For example, minPrice 100 with a second value of 80 cancels the load, while 100 or
            // more passes.
            if (price < minPrice) {
                notifyFail(LoadingError.Canceled);
                return;
            }
            // The body that was already read is passed on, because the stream has been consumed
            // and the reader closed.
            processServerResult(connection, parsed.first);
        } else {
            super.processServerResult(connection);
        }
    }

    @VisibleForTesting
    Pair<String, Integer> parseResponse(InputStream in) {
        // Reads the whole body and returns it paired with a bytes-per-millisecond rate, or null if
        // reading throws.
        BufferedReader reader = null;
        String result = null;
        long startTime;
        long endTime;
        int bytes = 0;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            startTime = System.currentTimeMillis();
            reader = new BufferedReader(new InputStreamReader(in));
            String line;

            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                // readLine strips line breaks, so both the joined body and the byte count leave
                // them out; bytes use the platform default charset.
                bytes += line.getBytes().length;
            }
            endTime = System.currentTimeMillis();
            // bytes per millisecond; a zero duration counts as one millisecond
            Integer speed = Math.round(bytes / ((endTime == startTime ? startTime + 1 : endTime) - startTime));
            result = stringBuilder.toString();
            return new Pair(result, speed);
        } catch (Exception e) {
            Log.log(e);
        } finally {
            // Closing the reader also closes the wrapped stream; a close error is only logged, so
            // an already computed result is still returned.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                Log.log(e);
            }
        }

        return null;
    }

    @Override
    protected void prepareUrlConnection(Context context, HttpURLConnection connection) throws Exception {
        super.prepareUrlConnection(context, connection);
        // Each header is set only when its value exists; the agent is URL-encoded as UTF-8, so
        // spaces become plus signs.
        String httpAgent = restrictedData.getHttpAgent(context);
        if (httpAgent != null) {
            connection.setRequestProperty("User-Agent", URLEncoder.encode(httpAgent, "utf-8"));
        }
        String ip = restrictedData.getIp();
        if (ip != null) {
            connection.setRequestProperty("IP", ip);
        }
    }

    @VisibleForTesting
    static final class PassThroughParamsResolver implements AdParamsResolver<String, String> {
        @Override
        public void processResponse(@NonNull String body,
                                    @NonNull AdParamsResolverCallback<String> callback) throws Exception {
            callback.onResolveSuccess(body);
        }
    }

    @VisibleForTesting
    static final class InneractiveResponseValidator implements AdResponseProcessor<String> {
        @Override
        public void processResponse(@NonNull URLConnection connection,
                                    @Nullable String body,
                                    @NonNull AdParamsProcessorCallback<String> callback) throws Exception {
            // isEmpty is checked before getTrimmedLength, so a null body ends as no fill without
            // reaching the trim; whitespace-only bodies are also no fill.
            if ("NoAd".equals(body) || TextUtils.isEmpty(body) || TextUtils.getTrimmedLength(body) == 0) {
                callback.onProcessFail(LoadingError.NoFill);
            } else {
                callback.onProcessSuccess(body);
            }
        }
    }
}
