package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

/**
 * Stand-in for the image API's models (object removal, magic fill, background and sky
 * segmentation, upscaling, restoration, restyling): plain colour and region rules on the
 * uploaded pixels, no learned model. The results depend on what was sent, but they are nothing
 * like the real service's.
 * - erase: masked pixels are filled from the unmasked ones around them (onion peel, then Laplace
 *   smoothing); magic fill (inpaintSD) does the same with seeded texture and grain.
 * - foreground (rmbg, passport, auto_suggest): the background is what floods in from the border's
 *   common colours up to the edges; the rest is foreground, split into its connected regions.
 *   A region is a "person" when enough of it is skin-coloured; enhance's faces are the people's tops.
 * - sky: light or blue pixels flooding down from the top row.
 * - enhance: bicubic upscaling and a light sharpening; restore: median denoise, levels stretch,
 *   more saturation; styles: posterize, edges, tones, pixelate.
 * - video: a cross-fade from the input to the result, encoded to H.264 MP4 by JCodec.
 */
final class ImageOps {
    private ImageOps() {
    }

    // ---- reading and writing ------------------------------------------------------------------

    /** The image in {@code data} as TYPE_INT_ARGB, or null when it is not an image ImageIO reads. */
    static BufferedImage read(byte[] data) {
        if (data == null || data.length == 0) return null;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            return img == null ? null : argb(img);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static BufferedImage argb(BufferedImage src) {
        if (src.getType() == BufferedImage.TYPE_INT_ARGB) return src;
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return out;
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int[] pixels(BufferedImage img) {
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    static BufferedImage image(int w, int h, int[] px) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    static BufferedImage scale(BufferedImage img, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    // ---- masks --------------------------------------------------------------------------------

    /**
     * Reads a mask drawn by the app, stretched to w x h. With any transparent pixel in it, a pixel
     * is masked where it is mostly opaque (brush strokes and masks on a clear ground); a fully
     * opaque mask (a JPEG) is masked where it is light.
     */
    static boolean[] readMask(BufferedImage m, int w, int h) {
        if (m.getWidth() != w || m.getHeight() != h) m = scale(m, w, h);
        int[] px = pixels(m);
        boolean clear = false;
        for (int p : px) {
            if ((p >>> 24) < 64) {
                clear = true;
                break;
            }
        }
        boolean[] mask = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            mask[i] = clear ? (p >>> 24) >= 64 : lum(p) >= 128;
        }
        return mask;
    }

    /** Adds mask image {@code m}, stretched over the box [left, top, right, bottom), to mask. */
    static void addMask(boolean[] mask, int w, int h, BufferedImage m, int left, int top, int right, int bottom) {
        int bw = right - left;
        int bh = bottom - top;
        if (bw <= 0 || bh <= 0) return;
        boolean[] part = readMask(m, bw, bh);
        for (int y = 0; y < bh; y++) {
            for (int x = 0; x < bw; x++) {
                int ix = left + x;
                int iy = top + y;
                if (part[y * bw + x] && ix >= 0 && iy >= 0 && ix < w && iy < h) mask[iy * w + ix] = true;
            }
        }
    }

    static void or(boolean[] into, boolean[] from) {
        for (int i = 0; i < into.length; i++) into[i] |= from[i];
    }

    /** The mask grown by r pixels (a masked object's edge blends into its ground). */
    static boolean[] dilate(boolean[] mask, int w, int h, int r) {
        boolean[] cur = mask.clone();
        for (int k = 0; k < r; k++) {
            boolean[] next = cur.clone();
            for (int i = 0; i < cur.length; i++) {
                if (!cur[i]) continue;
                int x = i % w;
                int y = i / w;
                if (x > 0) next[i - 1] = true;
                if (x < w - 1) next[i + 1] = true;
                if (y > 0) next[i - w] = true;
                if (y < h - 1) next[i + w] = true;
            }
            cur = next;
        }
        return cur;
    }

    static int count(boolean[] mask) {
        int n = 0;
        for (boolean b : mask) if (b) n++;
        return n;
    }

    /** White and opaque where set, transparent elsewhere. */
    static BufferedImage maskImage(boolean[] mask, int w, int h) {
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = mask[i] ? 0xFFFFFFFF : 0;
        return image(w, h, px);
    }

    /** The image's pixels where mask is set, transparent elsewhere. */
    static BufferedImage cutOut(BufferedImage img, boolean[] mask) {
        int[] px = pixels(img);
        for (int i = 0; i < px.length; i++) if (!mask[i]) px[i] = 0;
        return image(img.getWidth(), img.getHeight(), px);
    }

    // ---- filling masked pixels (erase, magic fill) --------------------------------------------

    /**
     * Fills the masked pixels from the unmasked ones around them. Pixels are taken in rings from
     * the mask's edge inwards, each from its neighbours already known. Plain (erase): the ring
     * average, then a little Laplace smoothing over the seams. Textured (magic fill): the average
     * mixed with one such neighbour chosen by {@code seed}, plus grain from the edge's variation.
     */
    static BufferedImage fill(BufferedImage img, boolean[] mask, boolean textured, long seed) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = pixels(img);
        int[] dist = new int[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < px.length; i++) dist[i] = mask[i] ? -1 : 0;
        for (int i = 0; i < px.length; i++) {
            if (mask[i] && hasNeighbour(dist, w, h, i, 0)) {
                dist[i] = 1;
                queue.add(i);
            }
        }
        if (queue.isEmpty()) {
            // All masked: nothing to take colours from.
            Arrays.fill(px, 0xFF808080);
            return image(w, h, px);
        }
        int[] order = new int[count(mask)];
        int n = 0;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            order[n++] = i;
            int x = i % w;
            int y = i / w;
            for (int dy = -1; dy <= 1; dy++) {
                for (int dx = -1; dx <= 1; dx++) {
                    int nx = x + dx;
                    int ny = y + dy;
                    if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                    int j = ny * w + nx;
                    if (dist[j] == -1) {
                        dist[j] = dist[i] + 1;
                        queue.add(j);
                    }
                }
            }
        }
        Random random = new Random(seed);
        double grain = textured ? edgeSpread(px, mask, dist, w, h) : 0;
        int[] near = new int[8];
        for (int k = 0; k < n; k++) {
            int i = order[k];
            int x = i % w;
            int y = i / w;
            int m = 0;
            double r = 0, g = 0, b = 0, weight = 0;
            for (int dy = -1; dy <= 1; dy++) {
                for (int dx = -1; dx <= 1; dx++) {
                    int nx = x + dx;
                    int ny = y + dy;
                    if ((dx == 0 && dy == 0) || nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                    int j = ny * w + nx;
                    if (dist[j] >= dist[i]) continue;
                    double wt = (dx == 0 || dy == 0) ? 1 : 0.7;
                    int p = px[j];
                    r += wt * ((p >> 16) & 255);
                    g += wt * ((p >> 8) & 255);
                    b += wt * (p & 255);
                    weight += wt;
                    near[m++] = p;
                }
            }
            if (textured) {
                int p = near[random.nextInt(m)];
                double noise = random.nextGaussian() * grain;
                px[i] = rgb(0.7 * r / weight + 0.3 * ((p >> 16) & 255) + noise,
                        0.7 * g / weight + 0.3 * ((p >> 8) & 255) + noise,
                        0.7 * b / weight + 0.3 * (p & 255) + noise);
            } else {
                px[i] = rgb(r / weight, g / weight, b / weight);
            }
        }
        int sweeps = textured ? 1 : 4;
        for (int s = 0; s < sweeps; s++) {
            for (int k = 0; k < n; k++) {
                int i = order[k];
                int x = i % w;
                int y = i / w;
                double r = 0, g = 0, b = 0;
                int c = 0;
                int[] nbs = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int j : nbs) {
                    if (j < 0) continue;
                    int p = px[j];
                    r += (p >> 16) & 255;
                    g += (p >> 8) & 255;
                    b += p & 255;
                    c++;
                }
                px[i] = rgb(r / c, g / c, b / c);
            }
        }
        return image(w, h, px);
    }

    private static boolean hasNeighbour(int[] dist, int w, int h, int i, int value) {
        int x = i % w;
        int y = i / w;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx;
                int ny = y + dy;
                if (nx >= 0 && ny >= 0 && nx < w && ny < h && dist[ny * w + nx] == value) return true;
            }
        }
        return false;
    }

    /** Grain for the textured fill: from the spread of luminance around the mask, at most 10. */
    private static double edgeSpread(int[] px, boolean[] mask, int[] dist, int w, int h) {
        double sum = 0, sq = 0;
        int n = 0;
        for (int i = 0; i < px.length; i++) {
            if (!mask[i] && hasNeighbour(dist, w, h, i, 1)) {
                double l = lum(px[i]);
                sum += l;
                sq += l * l;
                n++;
            }
        }
        if (n == 0) return 0;
        double mean = sum / n;
        return Math.min(10, 0.35 * Math.sqrt(Math.max(0, sq / n - mean * mean)));
    }

    // ---- segmentation (rmbg, passport, enhance, auto_suggest, sky) ----------------------------

    /**
     * Foreground: every pixel the background does not reach. The background floods in from the
     * border pixels of the border's common colours, through small colour steps, and stops at
     * edges. Foreground specks under 0.1% of the image count as background.
     */
    static boolean[] foreground(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = pixels(img);
        int[] border = new int[2 * (w + h)];
        int nb = 0;
        for (int x = 0; x < w; x++) {
            border[nb++] = px[x];
            border[nb++] = px[(h - 1) * w + x];
        }
        for (int y = 0; y < h; y++) {
            border[nb++] = px[y * w];
            border[nb++] = px[y * w + w - 1];
        }
        // A border colour shared by a fifth of the border is a background colour.
        int step = Math.max(1, nb / 512);
        int samples = 0;
        int[] sample = new int[nb / step + 1];
        for (int k = 0; k < nb; k += step) sample[samples++] = border[k];
        double[] edge = colourEdges(px, w, h);
        boolean[] bg = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < px.length; i++) {
            int x = i % w;
            int y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            int near = 0;
            for (int k = 0; k < samples; k++) if (dist(px[i], sample[k]) < 40) near++;
            if (near * 5 >= samples) {
                bg[i] = true;
                queue.add(i);
            }
        }
        // The flood stops at edges: where any channel changes by 8 or more per pixel.
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % w;
            int y = i / w;
            int[] nbs = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : nbs) {
                if (j >= 0 && !bg[j] && edge[j] < 8 && dist(px[j], px[i]) < 24) {
                    bg[j] = true;
                    queue.add(j);
                }
            }
        }
        // Opening (shrink, then grow back) drops thin lines: the edges between two backgrounds.
        boolean[] shrunk = dilate(bg, w, h, 3);
        for (int i = 0; i < shrunk.length; i++) shrunk[i] = !shrunk[i];
        boolean[] fg = dilate(shrunk, w, h, 3);
        for (int i = 0; i < fg.length; i++) fg[i] &= !bg[i];
        int min = Math.max(4, w * h / 1000);
        for (Region r : components(fg, w, h)) {
            if (r.area < min) r.clear(fg, w);
        }
        return fg;
    }

    /** A connected part of a mask: its box [left, top, right, bottom) and its pixels there. */
    static final class Region {
        int left, top, right, bottom, area;
        boolean[] mask; // (right - left) x (bottom - top)
        int skin;

        int width() {
            return right - left;
        }

        int height() {
            return bottom - top;
        }

        void clear(boolean[] full, int w) {
            for (int y = top; y < bottom; y++)
                for (int x = left; x < right; x++)
                    if (mask[(y - top) * width() + (x - left)]) full[y * w + x] = false;
        }

        boolean inside(int x, int y) {
            return x >= left && y >= top && x < right && y < bottom && mask[(y - top) * width() + (x - left)];
        }

        boolean isPerson() {
            return skin * 10 >= area;
        }
    }

    /** The 8-connected regions of mask, largest first. */
    static List<Region> components(boolean[] mask, int w, int h) {
        int[] label = new int[w * h];
        List<Region> regions = new ArrayList<>();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int s = 0; s < mask.length; s++) {
            if (!mask[s] || label[s] != 0) continue;
            Region r = new Region();
            r.left = w;
            r.top = h;
            int id = regions.size() + 1;
            label[s] = id;
            queue.add(s);
            int[] list = new int[16];
            while (!queue.isEmpty()) {
                int i = queue.poll();
                if (r.area == list.length) list = Arrays.copyOf(list, list.length * 2);
                list[r.area++] = i;
                int x = i % w;
                int y = i / w;
                r.left = Math.min(r.left, x);
                r.top = Math.min(r.top, y);
                r.right = Math.max(r.right, x + 1);
                r.bottom = Math.max(r.bottom, y + 1);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int j = ny * w + nx;
                        if (mask[j] && label[j] == 0) {
                            label[j] = id;
                            queue.add(j);
                        }
                    }
                }
            }
            r.mask = new boolean[r.width() * r.height()];
            for (int k = 0; k < r.area; k++) {
                int i = list[k];
                r.mask[(i / w - r.top) * r.width() + (i % w - r.left)] = true;
            }
            regions.add(r);
        }
        regions.sort((a, b) -> Integer.compare(b.area, a.area));
        return regions;
    }

    /**
     * Counts each region's skin-coloured pixels (for {@link Region#isPerson()}), away from its
     * edge, where colours blend with the ground.
     */
    static void countSkin(List<Region> regions, BufferedImage img) {
        int w = img.getWidth();
        int[] px = pixels(img);
        for (Region r : regions) {
            r.skin = 0;
            for (int y = r.top; y < r.bottom; y++)
                for (int x = r.left; x < r.right; x++)
                    if (r.inside(x, y) && r.inside(x - 2, y) && r.inside(x + 2, y) && r.inside(x, y - 2)
                            && r.inside(x, y + 2) && isSkin(px[y * w + x])) r.skin++;
        }
    }

    /** The regions with enough skin to be people, of at least 1% of the image, largest first. */
    static List<Region> people(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        List<Region> regions = components(foreground(img), w, h);
        countSkin(regions, img);
        regions.removeIf(r -> !r.isPerson() || r.area * 100 < w * h);
        return regions;
    }

    static boolean isSkin(int p) {
        int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }

    /** Sky: light or blue pixels reached from the top row through small colour steps. */
    static boolean[] sky(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = pixels(img);
        boolean[] sky = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            if (isSkyColour(px[x])) {
                sky[x] = true;
                queue.add(x);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % w;
            int y = i / w;
            int[] nbs = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : nbs) {
                if (j >= 0 && !sky[j] && isSkyColour(px[j]) && dist(px[j], px[i]) < 40) {
                    sky[j] = true;
                    queue.add(j);
                }
            }
        }
        return sky;
    }

    static boolean isSkyColour(int p) {
        int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
        double l = lum(p);
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return (b > r + 10 && b + 20 >= g && l > 70) || (l > 210 && max - min < 40);
    }

    // ---- enhance, restore, styles -------------------------------------------------------------

    /** Upscaled by zoom (bicubic), then lightly sharpened. */
    static BufferedImage upscale(BufferedImage img, int w, int h) {
        BufferedImage big = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = big.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        float[] k = {0, -0.2f, 0, -0.2f, 1.8f, -0.2f, 0, -0.2f, 0};
        return new ConvolveOp(new Kernel(3, 3, k), ConvolveOp.EDGE_NO_OP, null).filter(big, null);
    }

    /** Median denoise, levels stretched between the channels' 1st and 99th percentiles, saturation up. */
    static BufferedImage restore(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = pixels(img);
        int[] out = new int[px.length];
        int[] rs = new int[9], gs = new int[9], bs = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int n = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int p = px[clamp(y + dy, 0, h - 1) * w + clamp(x + dx, 0, w - 1)];
                        rs[n] = (p >> 16) & 255;
                        gs[n] = (p >> 8) & 255;
                        bs[n++] = p & 255;
                    }
                }
                Arrays.sort(rs);
                Arrays.sort(gs);
                Arrays.sort(bs);
                out[y * w + x] = rgb(rs[4], gs[4], bs[4]);
            }
        }
        int[][] hist = new int[3][256];
        for (int p : out) {
            hist[0][(p >> 16) & 255]++;
            hist[1][(p >> 8) & 255]++;
            hist[2][p & 255]++;
        }
        int lo = 255, hi = 0;
        for (int c = 0; c < 3; c++) {
            lo = Math.min(lo, percentile(hist[c], out.length, 0.01));
            hi = Math.max(hi, percentile(hist[c], out.length, 0.99));
        }
        hi = Math.max(hi, lo + 1);
        for (int i = 0; i < out.length; i++) {
            int p = out[i];
            double r = 255.0 * (((p >> 16) & 255) - lo) / (hi - lo);
            double g = 255.0 * (((p >> 8) & 255) - lo) / (hi - lo);
            double b = 255.0 * ((p & 255) - lo) / (hi - lo);
            out[i] = saturate(rgb(r, g, b), 1.15);
        }
        return image(w, h, out);
    }

    /** The style ids this class knows (the catalogues' style_id values). */
    static final List<String> STYLES = List.of(
            "watercolor", "sketch", "pop_art", "noir", "vintage", "neon", "anime", "cartoon", "comic", "pixel");

    /** The image in the given style; IllegalArgumentException for an unknown one. */
    static BufferedImage style(BufferedImage img, String style) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = pixels(img);
        int[] out = new int[px.length];
        switch (style) {
            case "watercolor": {
                int[] soft = blur(px, w, h, 3);
                for (int i = 0; i < px.length; i++) out[i] = saturate(posterize(soft[i], 8), 1.25);
                break;
            }
            case "sketch": {
                double[] edge = edges(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    int v = clamp((int) (245 - edge[i] * 1.5), 0, 255);
                    out[i] = rgb(v, v, v);
                }
                break;
            }
            case "pop_art":
                for (int i = 0; i < px.length; i++) out[i] = saturate(posterize(px[i], 3), 1.8);
                break;
            case "noir":
                for (int i = 0; i < px.length; i++) {
                    int v = clamp((int) ((lum(px[i]) - 128) * 1.4 + 128), 0, 255);
                    out[i] = rgb(v, v, v);
                }
                break;
            case "vintage":
                for (int i = 0; i < px.length; i++) {
                    int p = px[i];
                    int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
                    double dx = (i % w - w / 2.0) / w, dy = (i / w - h / 2.0) / h;
                    double v = 1 - 0.8 * (dx * dx + dy * dy);
                    out[i] = rgb(v * (0.393 * r + 0.769 * g + 0.189 * b), v * (0.349 * r + 0.686 * g + 0.168 * b),
                            v * (0.272 * r + 0.534 * g + 0.131 * b));
                }
                break;
            case "neon": {
                double[] edge = edges(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    double k = Math.min(1, edge[i] / 80);
                    int s = saturate(px[i], 2.5);
                    out[i] = rgb(k * ((s >> 16) & 255), k * ((s >> 8) & 255), k * (s & 255));
                }
                break;
            }
            case "anime":
            case "cartoon":
            case "comic": {
                int levels = style.equals("comic") ? 4 : style.equals("cartoon") ? 5 : 7;
                int[] soft = blur(px, w, h, 2);
                double[] edge = edges(px, w, h);
                double line = style.equals("anime") ? 90 : 60;
                for (int i = 0; i < px.length; i++) {
                    out[i] = edge[i] > line ? 0xFF202020 : saturate(posterize(soft[i], levels), style.equals("anime") ? 1.3 : 1.1);
                }
                break;
            }
            case "pixel": {
                int block = Math.max(4, Math.min(w, h) / 48);
                for (int by = 0; by < h; by += block) {
                    for (int bx = 0; bx < w; bx += block) {
                        int p = posterize(px[Math.min(h - 1, by + block / 2) * w + Math.min(w - 1, bx + block / 2)], 8);
                        for (int y = by; y < Math.min(h, by + block); y++)
                            for (int x = bx; x < Math.min(w, bx + block); x++) out[y * w + x] = p;
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown style " + style);
        }
        return image(w, h, out);
    }

    private static int[] blur(int[] px, int w, int h, int radius) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = px[clamp(y + dy, 0, h - 1) * w + clamp(x + dx, 0, w - 1)];
                        r += (p >> 16) & 255;
                        g += (p >> 8) & 255;
                        b += p & 255;
                        n++;
                    }
                }
                out[y * w + x] = rgb(r / (double) n, g / (double) n, b / (double) n);
            }
        }
        return out;
    }

    /** Sobel gradient magnitude of the luminance. */
    private static double[] edges(int[] px, int w, int h) {
        double[] l = new double[px.length];
        for (int i = 0; i < px.length; i++) l[i] = lum(px[i]);
        double[] out = new double[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - 1), x1 = Math.min(w - 1, x + 1);
                int y0 = Math.max(0, y - 1), y1 = Math.min(h - 1, y + 1);
                double gx = l[y0 * w + x1] + 2 * l[y * w + x1] + l[y1 * w + x1]
                        - l[y0 * w + x0] - 2 * l[y * w + x0] - l[y1 * w + x0];
                double gy = l[y1 * w + x0] + 2 * l[y1 * w + x] + l[y1 * w + x1]
                        - l[y0 * w + x0] - 2 * l[y0 * w + x] - l[y0 * w + x1];
                out[y * w + x] = Math.sqrt(gx * gx + gy * gy) / 4;
            }
        }
        return out;
    }

    /** Per pixel, the largest Sobel gradient (per pixel step) of the three channels. */
    private static double[] colourEdges(int[] px, int w, int h) {
        double[] out = new double[px.length];
        for (int shift = 0; shift <= 16; shift += 8) {
            int[] c = new int[px.length];
            for (int i = 0; i < px.length; i++) c[i] = (px[i] >> shift) & 255;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int x0 = Math.max(0, x - 1), x1 = Math.min(w - 1, x + 1);
                    int y0 = Math.max(0, y - 1), y1 = Math.min(h - 1, y + 1);
                    double gx = c[y0 * w + x1] + 2 * c[y * w + x1] + c[y1 * w + x1] - c[y0 * w + x0] - 2 * c[y * w + x0] - c[y1 * w + x0];
                    double gy = c[y1 * w + x0] + 2 * c[y1 * w + x] + c[y1 * w + x1] - c[y0 * w + x0] - 2 * c[y0 * w + x] - c[y0 * w + x1];
                    out[y * w + x] = Math.max(out[y * w + x], Math.sqrt(gx * gx + gy * gy) / 8);
                }
            }
        }
        return out;
    }

    private static int posterize(int p, int levels) {
        double step = 255.0 / (levels - 1);
        return rgb(Math.round(((p >> 16) & 255) / step) * step, Math.round(((p >> 8) & 255) / step) * step,
                Math.round((p & 255) / step) * step);
    }

    private static int saturate(int p, double k) {
        double r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
        double l = lum(p);
        return rgb(l + (r - l) * k, l + (g - l) * k, l + (b - l) * k);
    }

    private static int percentile(int[] hist, int total, double q) {
        long target = Math.round(total * q);
        long seen = 0;
        for (int v = 0; v < 256; v++) {
            seen += hist[v];
            if (seen > target) return v;
        }
        return 255;
    }

    // ---- video --------------------------------------------------------------------------------

    /** A 2.5 s, 12 fps H.264 MP4: the first image, a cross-fade, the second image. */
    static byte[] video(BufferedImage from, BufferedImage to) throws IOException {
        double k = Math.min(1, 480.0 / Math.max(to.getWidth(), to.getHeight()));
        int w = Math.max(16, (int) (to.getWidth() * k) & ~1);
        int h = Math.max(16, (int) (to.getHeight() * k) & ~1);
        int[] a = pixels(scale(from, w, h));
        int[] b = pixels(scale(to, w, h));
        File file = Files.createTempFile("stand-in-video", ".mp4").toFile();
        try {
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, 12);
            int frames = 30;
            for (int f = 0; f < frames; f++) {
                double t = clamp((f - 6) / 18.0, 0, 1);
                Picture picture = Picture.create(w, h, ColorSpace.RGB);
                byte[] data = picture.getPlaneData(0);
                for (int i = 0; i < a.length; i++) {
                    int p = a[i], q = b[i];
                    data[3 * i] = (byte) (mix((p >> 16) & 255, (q >> 16) & 255, t) - 128);
                    data[3 * i + 1] = (byte) (mix((p >> 8) & 255, (q >> 8) & 255, t) - 128);
                    data[3 * i + 2] = (byte) (mix(p & 255, q & 255, t) - 128);
                }
                encoder.encodeNativeFrame(picture);
            }
            encoder.finish();
            return Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    // ---- placeholders for the catalogues ------------------------------------------------------

    /**
     * A plain placeholder for a catalogue item, from its kind and name: a two-colour gradient
     * (sky: blues, background, thumb) or a disc on a clear ground (sticker, icon).
     */
    static BufferedImage placeholder(String kind, String name) {
        float hue = (name.hashCode() & 0xffff) / 65536f;
        int w, h;
        switch (kind) {
            case "sky": w = 1080; h = 720; break;
            case "background": w = 720; h = 960; break;
            case "sticker": w = 256; h = 256; break;
            case "icon": w = 96; h = 96; break;
            default: w = 256; h = 256; break;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (kind.equals("sticker") || kind.equals("icon")) {
            g.setColor(Color.getHSBColor(hue, 0.7f, 0.9f));
            g.fillOval(w / 8, h / 8, w * 3 / 4, h * 3 / 4);
            g.setColor(Color.getHSBColor(hue, 0.9f, 0.5f));
            g.fillOval(w * 3 / 8, h * 3 / 8, w / 4, h / 4);
        } else {
            Color top = kind.equals("sky") ? Color.getHSBColor(0.56f + hue * 0.08f, 0.75f, 0.6f + hue * 0.2f)
                    : Color.getHSBColor(hue, 0.6f, 0.8f);
            Color bottom = kind.equals("sky") ? Color.getHSBColor(0.55f, 0.2f, 0.98f)
                    : Color.getHSBColor((hue + 0.3f) % 1f, 0.5f, 0.95f);
            g.setPaint(new java.awt.GradientPaint(0, 0, top, 0, h, bottom));
            g.fillRect(0, 0, w, h);
        }
        g.dispose();
        return img;
    }

    // ---- pixels -------------------------------------------------------------------------------

    static double lum(int p) {
        return 0.299 * ((p >> 16) & 255) + 0.587 * ((p >> 8) & 255) + 0.114 * (p & 255);
    }

    private static double dist(int p, int q) {
        int dr = ((p >> 16) & 255) - ((q >> 16) & 255);
        int dg = ((p >> 8) & 255) - ((q >> 8) & 255);
        int db = (p & 255) - (q & 255);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    private static double mix(int a, int b, double t) {
        return a + (b - a) * t;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    static int rgb(double r, double g, double b) {
        return 0xFF000000 | (clamp((int) Math.round(r), 0, 255) << 16) | (clamp((int) Math.round(g), 0, 255) << 8)
                | clamp((int) Math.round(b), 0, 255);
    }
}
