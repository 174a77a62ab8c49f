// Stand-in for EasyHttp's DownloadRequest (com.hjq.http, not served): writes a URL's body to a file, reports progress
// in percent on the main thread and checks the file's MD5 when one is given.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.exception.FileMD5Exception;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest extends HttpRequest<DownloadRequest> {

    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private String mMd5;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return mMethod;
    }

    @Override
    protected String getUrl() {
        return mUrl != null ? mUrl : super.getUrl();
    }

    public DownloadRequest start() {
        Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            error(e);
            return this;
        }
        deliver(() -> mListener.onStart(mFile));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                error(e);
            }

            @Override
            public void onResponse(Call done, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new ResponseException(response.message(), response);
                    }
                    if (body == null) {
                        throw new NullBodyException("response body is null");
                    }
                    String md5 = write(body);
                    if (mMd5 != null && !mMd5.isEmpty() && !mMd5.equalsIgnoreCase(md5)) {
                        throw new FileMD5Exception("MD5 of the downloaded file does not match");
                    }
                    deliver(() -> {
                        mListener.onComplete(mFile);
                        mListener.onEnd(mFile);
                    });
                } catch (Exception e) {
                    error(e);
                }
            }
        });
        return this;
    }

    /** Copies the body to the file, posting progress on each new percent; returns the file's MD5 in hex. */
    private String write(ResponseBody body) throws Exception {
        File parent = mFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        long total = body.contentLength();
        long done = 0;
        int percent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                digest.update(buffer, 0, read);
                done += read;
                int now = total > 0 ? (int) (done * 100 / total) : 0;
                if (now != percent) {
                    percent = now;
                    deliver(() -> mListener.onProgress(mFile, now));
                }
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    private void error(Exception e) {
        Exception error = EasyConfig.getInstance().getHandler().downloadFail(this, e);
        deliver(() -> {
            mListener.onError(mFile, error);
            mListener.onEnd(mFile);
        });
    }

    private void deliver(Runnable task) {
        EasyUtils.post(() -> {
            // A destroyed owner only silences the listener here, while the transfer and the file
            // writing run on to the end; EasyHttp instead cancels an owner's calls once that owner
            // is destroyed.
            if (mListener != null && isLifecycleAlive()) {
                task.run();
            }
        });
    }
}
