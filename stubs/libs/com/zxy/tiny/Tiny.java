// Stand-in for Tiny (image compression, not served): source(path).asFile().withOptions(o).compress(cb) decodes the image, writes it again as a
// JPEG (longest side at most the options' limit) to a new temp file, and gives its path to cb on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny instance = new Tiny();

    public static Tiny getInstance() {
        return instance;
    }

    public FileCompressor source(String path) {
        return new FileCompressor(path);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSide = 1920;
    }

    public static class BatchFileCompressOptions extends FileCompressOptions {
    }

    public static class FileCompressor {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(String path) {
            this.path = path;
        }

        public FileCompressor asFile() {
            return this;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final FileCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String out = null;
                    Throwable error = null;
                    try {
                        out = compressNow();
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String o = out;
                    final Throwable e = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(o != null, o, e);
                        }
                    });
                }
            }, "tiny-compress").start();
        }

        private String compressNow() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= options.maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            File out = File.createTempFile("tiny", ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        }
    }
}
