/*
 * Checks GifFrameLoader with a real GifDecoder that is fed a built three-frame GIF. The callback
 * gets 0, 1, 2 and then 0 again. stop() lets the load in flight finish and then halts. A frame
 * transformation changes the later frames, clear() releases them, and start() after clear()
 * resumes. await moves the main looper's clock forward, so the frame delays pass.
 */
package com.bumptech.glide.load.resource.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.Glide;
import com.qualara.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** GifFrameLoader loads a GIF decoder's frames one after another through the real Glide. */
@RunWith(RobolectricTestRunner.class)
public class GifFrameLoaderTest {

    /** A 1x1 GIF of three frames, 100 ms each. */
    private static byte[] gif() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes(), 0, 6);
        int[] header = {1, 0, 1, 0, 0x80, 0, 0, 0, 0, 0, 0xff, 0xff, 0xff};
        for (int b : header) {
            out.write(b);
        }
        for (int frame = 0; frame < 3; frame++) {
            int[] bytes = {0x21, 0xf9, 4, 0, 10, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0,
                    2, 2, frame == 1 ? 0x4c : 0x44, 1, 0};
            for (int b : bytes) {
                out.write(b);
            }
        }
        out.write(0x3b);
        return out.toByteArray();
    }

    /** Runs the main looper, its clock 100 ms ahead at each turn, until condition holds. */
    private static void await(final Callable<Boolean> condition) throws Exception {
        TestApp.waitFor(() -> {
            // waitFor idles the looper as well; this idleFor also moves the clock, so delayed
            // frame loads come due, each poll 100 ms later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    @Test
    public void loadsFramesInTurnStopsAndClears() throws Exception {
        final BitmapPool pool = Glide.get(RuntimeEnvironment.getApplication()).getBitmapPool();
        final List<Bitmap> frames = new CopyOnWriteArrayList<>();
        // The decoder takes its frame bitmaps from this provider, so frames records each bitmap
        // made, and its last element belongs to the latest decoded frame.
        GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                frames.add(Bitmap.createBitmap(width, height, config));
                return frames.get(frames.size() - 1);
            }

            @Override
            public void release(Bitmap bitmap) {
            }
        });
        byte[] gif = gif();
        decoder.setData(new GifHeaderParser().setData(gif).parseHeader(), gif);
        final List<Integer> shown = new ArrayList<>();
        final GifFrameLoader loader = new GifFrameLoader(RuntimeEnvironment.getApplication(), shown::add, decoder, 1, 1);
        assertNull(loader.getCurrentFrame());
        loader.start();
        await(() -> shown.size() >= 4);
        // Three frames and then frame 0 again: after the last frame the loader wraps round to the
        // first.
        assertEquals(Arrays.asList(0, 1, 2, 0), shown.subList(0, 4));

        // stop(): the load in flight still arrives, then no more
        loader.stop();
        // The count at stop() is taken before the load already running arrives.
        final int stopped = shown.size();
        await(() -> shown.size() > stopped);
        // Five idles of 200 ms make a second, ten frame delays, in which a running loader would
        // have shown more frames.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(stopped + 1, shown.size());
        // The frame that arrived after stop() stays current, and it is the last bitmap the decoder
        // obtained.
        assertSame(frames.get(frames.size() - 1), loader.getCurrentFrame());

        // setFrameTransformation: later loads give 2x2 frames; clear(): no more frames shown, all released
        final List<Resource<Bitmap>> made = new CopyOnWriteArrayList<>();
        final List<Resource<Bitmap>> released = new CopyOnWriteArrayList<>();
        loader.setFrameTransformation(new Transformation<Bitmap>() {
            @Override
            public Resource<Bitmap> transform(Resource<Bitmap> resource, int width, int height) {
                // Each transformed frame is a new 2x2 bitmap, and its recycle() only records the
                // release, so the test can count releases.
                Resource<Bitmap> frame = new BitmapResource(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), pool) {
                    @Override
                    public void recycle() {
                        released.add(this);
                    }
                };
                made.add(frame);
                return frame;
            }

            @Override
            public String getId() {
                return "2x2";
            }
        });
        int before = shown.size();
        loader.start();
        // Waits until a 2x2 frame is current and at least two frames have been shown since the
        // restart.
        await(() -> loader.getCurrentFrame() != null && loader.getCurrentFrame().getWidth() == 2 && shown.size() > before + 1);
        loader.clear();
        assertNull(loader.getCurrentFrame());
        final int cleared = shown.size();
        // Every frame shown since the restart, plus the one load in flight at clear(), must have
        // come from the transformation and been released; with before 6 and cleared 9, that is
        // four made and four released.
        await(() -> made.size() == cleared - before + 1 && released.size() == made.size());
        // No frame reaches the callback after clear(), not even when the load in flight ends.
        assertEquals(cleared, shown.size());

        // start() after clear() shows frames again
        loader.start();
        await(() -> shown.size() > cleared);
    }
}
