/*
 * Maps a 0–100 slider percentage onto shader parameters for a set of image filters. The
 * constructor checks the runtime type of the given GPUImage filter, picks the matching Adjuster
 * subclass, wraps that same filter in it and stores both. A filter type that is not listed leaves
 * adjuster null. Each Adjuster.apply turns the percentage into one or more values, mostly through
 * the shared lerp. It writes them into public fields of the wrapped filter and sends them on
 * through setFloat, setFloatVec3, a setter of the filter, or a task queued with runOnDraw. Callers
 * must check adjuster for null before calling apply.
 */
package adjust;

import android.opengl.Matrix;

import filters.BlurFilter;
import filters.BrightnessFilter;
import filters.ClarityFilter;
import filters.ColorMixFilter;
import filters.ColorTemperatureFilter;
import filters.ContrastFilter;
import filters.ConvolutionFilter;
import filters.DepthBlendFilter;
import filters.DepthFilter;
import filters.DistortFilter;
import filters.DistortUpdateTask;
import filters.EdgeFilter;
import filters.FadeBlendFilter;
import filters.FadeFilter;
import filters.FlashFilter;
import filters.GammaFilter;
import filters.GrainFilter;
import filters.HighlightFilter;
import filters.HslFilter;
import filters.InvertFilter;
import filters.LensFilter;
import filters.LevelsFilter;
import filters.LuminanceFilter;
import filters.PosterizeFilter;
import filters.RotateMatrixFilter;
import filters.RotationFilter;
import filters.SaturationFilter;
import filters.SetMatrix3Task;
import filters.SetMatrix4Task;
import filters.ShadowFilter;
import filters.SharpenFilter;
import filters.SharpnessFilter;
import filters.SplitToneFilter;
import filters.TemperatureFilter;
import filters.ThresholdFilter;
import filters.TintFilter;
import filters.VignetteBlendFilter;
import filters.VignetteFilter;
import filters.WarmthFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.jvm.internal.Intrinsics;


/**
 * Holds one filter together with the adjuster chosen for it; both fields are fixed once the
 * constructor returns, and adjuster.filter is the same object as filter whenever adjuster is
 * non-null.
 */
public class AdjusterFactory {

    /**
     * Null when the filter matches none of the instanceof tests; the wildcard type lets one field
     * hold any of the Adjuster subclasses below.
     */
    public final Adjuster<? extends GPUImageFilter> adjuster;
    public final GPUImageFilter filter;

    /**
     * The tests run in the order written and the first match wins, which matters only if one
     * listed filter class extends another. A null filter fails every instanceof test, so it yields
     * a null adjuster here rather than an exception.
     */
    public AdjusterFactory(GPUImageFilter filter) {
        this.filter = filter;
        this.adjuster =
                (filter instanceof WarmthFilter) ? new WarmthAdjuster((WarmthFilter) filter) :
                        (filter instanceof GammaFilter) ? new GammaAdjuster((GammaFilter) filter) :
                                (filter instanceof ContrastFilter) ?
                                        new ContrastAdjuster((ContrastFilter) filter) :
                                        (filter instanceof SharpnessFilter) ?
                                                new SharpnessAdjuster((SharpnessFilter) filter) :
                                                (filter instanceof BrightnessFilter) ?
                                                        new BrightnessAdjuster((BrightnessFilter) filter) :
                                                        (filter instanceof DepthFilter) ?
                                                                new DepthAdjuster((DepthFilter) filter) :
                                                                (filter instanceof DepthBlendFilter) ?
                                                                        new DepthBlendAdjuster((DepthBlendFilter) filter) :
                                                                        (filter instanceof GrainFilter) ?
                                                                                new GrainAdjuster((GrainFilter) filter) :
                                                                                (filter instanceof ConvolutionFilter) ?
                                                                                        new ConvolutionAdjuster((ConvolutionFilter) filter) :
                                                                                        (filter instanceof FadeFilter) ?
                                                                                                new FadeAdjuster((FadeFilter) filter) :
                                                                                                (filter instanceof RotationFilter) ?
                                                                                                        new RotationAdjuster((RotationFilter) filter) :
                                                                                                        (filter instanceof ClarityFilter) ?
                                                                                                                new ClarityAdjuster((ClarityFilter) filter) :
                                                                                                                (filter instanceof BlurFilter) ?
                                                                                                                        new BlurAdjuster((BlurFilter) filter) :
                                                                                                                        (filter instanceof SaturationFilter) ?
                                                                                                                                new SaturationAdjuster((SaturationFilter) filter) :
                                                                                                                                (filter instanceof TemperatureFilter) ?
                                                                                                                                        new TemperatureAdjuster((TemperatureFilter) filter) :
                                                                                                                                        (filter instanceof HighlightFilter) ?
                                                                                                                                                new HighlightAdjuster((HighlightFilter) filter) :
                                                                                                                                                (filter instanceof ShadowFilter) ?
                                                                                                                                                        new ShadowAdjuster((ShadowFilter) filter) :
                                                                                                                                                        (filter instanceof LevelsFilter) ?
                                                                                                                                                                new LevelsAdjuster((LevelsFilter) filter) :
                                                                                                                                                                (filter instanceof ColorTemperatureFilter) ?
                                                                                                                                                                        new ColorTemperatureAdjuster((ColorTemperatureFilter) filter) :
                                                                                                                                                                        (filter instanceof VignetteFilter) ?
                                                                                                                                                                                new VignetteAdjuster((VignetteFilter) filter) :
                                                                                                                                                                                (filter instanceof TintFilter) ?
                                                                                                                                                                                        new TintAdjuster((TintFilter) filter) :
                                                                                                                                                                                        (filter instanceof SplitToneFilter) ?
                                                                                                                                                                                                new SplitToneAdjuster((SplitToneFilter) filter) :
                                                                                                                                                                                                (filter instanceof DistortFilter) ?
                                                                                                                                                                                                        new DistortAdjuster((DistortFilter) filter) :
                                                                                                                                                                                                        (filter instanceof EdgeFilter) ?
                                                                                                                                                                                                                new EdgeAdjuster((EdgeFilter) filter) :
                                                                                                                                                                                                                (filter instanceof VignetteBlendFilter) ?
                                                                                                                                                                                                                        new VignetteBlendAdjuster((VignetteBlendFilter) filter) :
                                                                                                                                                                                                                        (filter instanceof LensFilter) ?
                                                                                                                                                                                                                                new LensAdjuster((LensFilter) filter) :
                                                                                                                                                                                                                                (filter instanceof PosterizeFilter) ?
                                                                                                                                                                                                                                        new PosterizeAdjuster((PosterizeFilter) filter) :
                                                                                                                                                                                                                                        (filter instanceof LuminanceFilter) ?
                                                                                                                                                                                                                                                new LuminanceAdjuster((LuminanceFilter) filter) :
                                                                                                                                                                                                                                                (filter instanceof ThresholdFilter) ?
                                                                                                                                                                                                                                                        new ThresholdAdjuster((ThresholdFilter) filter) :
                                                                                                                                                                                                                                                        (filter instanceof HslFilter) ?
                                                                                                                                                                                                                                                                new HslAdjuster((HslFilter) filter) :
                                                                                                                                                                                                                                                                (filter instanceof InvertFilter) ?
                                                                                                                                                                                                                                                                        new InvertAdjuster((InvertFilter) filter) :
                                                                                                                                                                                                                                                                        (filter instanceof SharpenFilter) ?
                                                                                                                                                                                                                                                                                new SharpenAdjuster((SharpenFilter) filter) :
                                                                                                                                                                                                                                                                                (filter instanceof RotateMatrixFilter) ?
                                                                                                                                                                                                                                                                                        new RotateMatrixAdjuster((RotateMatrixFilter) filter) :
                                                                                                                                                                                                                                                                                        (filter instanceof ColorMixFilter) ?
                                                                                                                                                                                                                                                                                                new ColorMixAdjuster((ColorMixFilter) filter) :
                                                                                                                                                                                                                                                                                                (filter instanceof FlashFilter) ?
                                                                                                                                                                                                                                                                                                        new FlashAdjuster((FlashFilter) filter) :
                                                                                                                                                                                                                                                                                                        null;
    }

    /**
     * Spreads the percentage over -4..4, so percent 50 gives 0 and percent 25 gives -4 + 25*8/100
     * = -2. The field is written before setFloat so the stored warmth matches what was sent.
     */
    public static final class WarmthAdjuster extends Adjuster<WarmthFilter> {
        public WarmthAdjuster(WarmthFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float temperature = lerp(-4.0f, 4.0f, percent);
            WarmthFilter  wb = this.filter;
            wb.warmth = temperature;
            wb.setFloat(wb.warmth, wb.warmthLocation);
        }
    }

    /**
     * Maps onto 0..2, so percent 50 gives 1.0, percent 0 gives 0 and percent 100 gives 2.
     */
    public static final class GammaAdjuster extends Adjuster<GammaFilter> {
        public GammaAdjuster(GammaFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float gamma = lerp(0.0f, 2.0f, percent);
            GammaFilter  g     = this.filter;
            g.gamma = gamma;
            g.setFloat(g.gamma, g.gammaLocation);
        }
    }

    /**
     * Symmetric -0.6..0.6 offset: percent 50 gives 0, and each slider step moves the value by
     * 0.012.
     */
    public static final class BrightnessAdjuster extends Adjuster<BrightnessFilter> {
        public BrightnessAdjuster(BrightnessFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float brightness = lerp(-0.6f, 0.6f, percent);
            BrightnessFilter  b = this.filter;
            b.brightness = brightness;
            b.setFloat(b.brightness, b.brightnessLocation);
        }
    }

    /**
     * Centred on 1.0 at percent 50; percent 25 gives 0.4 + 25*1.2/100 = 0.7.
     */
    public static final class ContrastAdjuster extends Adjuster<ContrastFilter> {
        public ContrastAdjuster(ContrastFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float contrast = lerp(0.4f, 1.6f, percent); // 0.4 to 1.6
            ContrastFilter  c = this.filter;
            c.contrast = contrast;
            c.setFloat(c.contrast, c.contrastLocation);
        }
    }

    /**
     * Maps onto 0..2, with 1.0 at percent 50 and 0 at the bottom of the slider.
     */
    public static final class SaturationAdjuster extends Adjuster<SaturationFilter> {
        public SaturationAdjuster(SaturationFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float saturation = lerp(0.0f, 2.0f, percent);
            SaturationFilter  s = this.filter;
            s.saturation = saturation;
            s.setFloat(s.saturation, s.saturationLocation);
        }
    }

    /**
     * Maps onto -5..5 with 0 at percent 50; percent 80 gives -5 + 80*10/100 = 3.
     */
    public static final class TemperatureAdjuster extends Adjuster<TemperatureFilter> {
        public TemperatureAdjuster(TemperatureFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float temperature = lerp(-5.0f, 5.0f, percent);
            TemperatureFilter  t = this.filter;
            t.temperature = temperature;
            t.setFloat(t.temperature, t.temperatureLocation);
        }
    }

    /**
     * The radius runs 1..100 rather than starting at 0, so percent 0 still sends 1 and each
     * percent adds 0.99.
     */
    public static final class BlurAdjuster extends Adjuster<BlurFilter> {
        public BlurAdjuster(BlurFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float radius = lerp(1.0f, 100.0f, percent);
            BlurFilter  r = this.filter;
            r.radius = radius;
            r.setFloat(r.radius, r.radiusLocation);
        }
    }

    /**
     * The percentage is reversed before mapping, so the slider at 100 gives the smallest strength
     * and radius, and the slider at 0 gives the largest.
     */
    public static final class VignetteAdjuster extends Adjuster<VignetteFilter> {
        public VignetteAdjuster(VignetteFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            // Example: percent 30 gives lerp(0, 1, 70) = 0.7.
            float strength = lerp(0.0f, 1.0f, 100 - percent);
            // The radius follows the strength with a fixed 0.45 base: percent 0 gives 1.45,
            // percent 100 gives 0.45 and percent 30 gives 1.15.
            float radius   =  0.45f + strength;
            VignetteFilter  v        = this.filter;

            v.strength = strength;
            v.setFloat(v.strength,v.strengthLocation);

            v.radius = radius;
            v.setFloat(v.radius,v.radiusLocation);
        }
    }

    /**
     * Maps the slider onto one full turn in degrees.
     */
    public static final class RotationAdjuster extends Adjuster<RotationFilter> {
        public RotationAdjuster(RotationFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float angle = lerp(0.0f, 360.0f, percent);
            RotationFilter rot = this.filter;
            // Example: percent 25 gives 90 degrees, sent as about 1.5708. Percent 100 gives 360,
            // which the modulo folds to 0 radians, the same as percent 0.
            rot.angle = angle;
            // The stored angle stays in degrees; the shader gets radians.
            rot.setFloat(angle % 360f * (float) Math.PI / 180f, rot.angleLocation);
        }
    }

    /**
     * Maps onto 0..3, so percent 0 sends 0 and percent 100 sends 3.
     */
    public static final class SharpnessAdjuster extends Adjuster<SharpnessFilter> {
        public SharpnessAdjuster(SharpnessFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float sharpness = lerp(0.0f, 3.0f, percent);
            SharpnessFilter  s = this.filter;
            s.sharpness = sharpness;
            s.setFloat(s.sharpness, s.sharpnessLocation);
        }
    }

    /**
     * Drives the effect through a FadeFilter held in the filter's filters list rather than through
     * a uniform of its own.
     */
    public static final class DepthAdjuster extends Adjuster<DepthFilter> {
        public DepthAdjuster(DepthFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float depth     = lerp(0.0f, 5.0f, percent);
            // The element at index 1 must be a FadeFilter: any other type fails the cast with
            // ClassCastException, and a list with fewer than two entries throws from get. Example:
            // percent 40 gives a fade of 2.0.
            DepthFilter d        = this.filter;
            ((FadeFilter) d.filters.get(1)).setFade(depth);
        }
    }

    /**
     * Uses the same fade mapping as DepthAdjuster on index 1, and also sets a fixed blend value on
     * the FadeBlendFilter at index 2.
     */
    public static final class DepthBlendAdjuster extends Adjuster<DepthBlendFilter> {
        public DepthBlendAdjuster(DepthBlendFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float depth = lerp(0.0f, 5.0f, percent);
            // Index 1 must hold a FadeFilter and index 2 a FadeBlendFilter. The blend value 0.9
            // does not depend on percent; every call writes it to the field and sends it to the
            // uniform again.
            DepthBlendFilter d    = this.filter;
            ((FadeFilter) d.filters.get(1)).setFade(depth);
            ((FadeBlendFilter) d.filters.get(2)).blendMode = 0.9f;
            ((FadeBlendFilter) d.filters.get(2)).setFloat(0.9f,((FadeBlendFilter) d.filters.get(2)).blendModeLocation);
        }
    }

    /**
     * Ignores percent: every call installs the same 3x3 kernel. Its columns weigh -1, 0 and +1,
     * and its rows scale those by 1, 2 and 1, so it responds to change in intensity from left to
     * right.
     */
    public static final class ConvolutionAdjuster extends Adjuster<ConvolutionFilter> {
        public ConvolutionAdjuster(ConvolutionFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            ConvolutionFilter  cv = this.filter;
            float[] matrix = {-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
            cv.kernel = matrix;
            // The kernel field is updated at once. The matrix is handed to a SetMatrix3Task
            // through runOnDraw, which GPUImage runs at the filter's next draw rather than during
            // apply. The field and the task hold the same array object.
            cv.runOnDraw(new SetMatrix3Task(cv,cv.kernelLocation,matrix));
        }
    }

    /**
     * Maps onto a 0..4 grain amount and passes it through the filter's setGrain, not through a
     * field write plus setFloat.
     */
    public static final class GrainAdjuster extends Adjuster<GrainFilter> {
        public GrainAdjuster(GrainFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float grain = lerp(0.0f, 4.0f, percent);
            this.filter.setGrain(grain);
        }
    }

    /**
     * Does not use lerp. It subtracts 49 and divides by 100, so percent 49 gives 0, percent 0
     * gives -0.49 and percent 100 gives 0.51.
     */
    public static final class ClarityAdjuster extends Adjuster<ClarityFilter> {
        public ClarityAdjuster(ClarityFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float clarity = (percent - 49) / 100.0f;
            ClarityFilter  cl      = this.filter;
            cl.clarity = clarity;
            cl.setFloat(cl.clarity, cl.clarityLocation);
        }
    }

    /**
     * Maps onto 0..5, the same mapping DepthAdjuster feeds to its inner FadeFilter; setFade
     * receives the value directly.
     */
    public static final class FadeAdjuster extends Adjuster<FadeFilter> {
        public FadeAdjuster(FadeFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float fade = lerp(0.0f, 5.0f, percent);
            this.filter.setFade(fade);
        }
    }

    /**
     * One value drives two uniforms: highlight and highlightMix both get lerp(0, 1, percent), so
     * percent 60 sends 0.6 to each.
     */
    public static final class HighlightAdjuster extends Adjuster<HighlightFilter> {
        public HighlightAdjuster(HighlightFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float value = lerp(0.0f, 1.0f, percent);
            HighlightFilter h   = this.filter;
            h.highlight = value;
            h.setFloat(h.highlight, h.highlightLocation);
            h.highlightMix = value;
            h.setFloat(h.highlightMix, h.highlightMixLocation);
        }
    }

    /**
     * Plain 0..1 mapping, so the value is the percentage divided by 100.
     */
    public static final class ShadowAdjuster extends Adjuster<ShadowFilter> {
        public ShadowAdjuster(ShadowFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float shadow = lerp(0.0f, 1.0f, percent);
            ShadowFilter  sh     = this.filter;
            sh.shadow = shadow;
            sh.setFloat(sh.shadow, sh.shadowLocation);
        }
    }

    /**
     * Plain 0..1 mapping onto the filter's level field and its uniform.
     */
    public static final class LevelsAdjuster extends Adjuster<LevelsFilter> {
        public LevelsAdjuster(LevelsFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float gamma = lerp(0.0f, 1.0f, percent);
            LevelsFilter  l     = this.filter;
            l.level = gamma;
            l.setFloat(l.level, l.levelLocation);
        }
    }

    /**
     * Moves radius and strength together from one slider: the radius runs 0..1 and the strength
     * -1..1. Percent 50 gives radius 0.5 and strength 0; percent 75 gives 0.75 and 0.5.
     */
    public static final class VignetteBlendAdjuster extends Adjuster<VignetteBlendFilter> {
        public VignetteBlendAdjuster(VignetteBlendFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float radius   = lerp(0.0f, 1.0f,  percent);
            float strength = lerp(-1.0f, 1.0f,  percent);
            VignetteBlendFilter  vb     = this.filter;
            vb.radius = radius;
            vb.setFloat(vb.radius, vb.radiusLocation);
            vb.strength = strength;
            vb.setFloat(vb.strength, vb.strengthLocation);
        }
    }

    /**
     * Plain 0..1 mapping onto the lens field and its uniform.
     */
    public static final class LensAdjuster extends Adjuster<LensFilter> {
        public LensAdjuster(LensFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float lens = lerp(0.0f, 1.0f, percent);
            LensFilter  l  = this.filter;
            l.lens = lens;
            l.setFloat(l.lens, l.lensLocation);
        }
    }

    /**
     * Sends a 0..1 value through the filter's setStrength rather than through a field write.
     */
    public static final class InvertAdjuster extends Adjuster<InvertFilter> {
        public InvertAdjuster(InvertFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float strength = lerp(0.0f, 1.0f, percent);
            InvertFilter  iv       = this.filter;
            iv.setStrength(strength);
        }
    }

    /**
     * Maps onto 2000..8000 and hands the result to setTemperature; percent 50 gives 5000, and each
     * percent adds 60.
     */
    public static final class ColorTemperatureAdjuster extends Adjuster<ColorTemperatureFilter> {
        public ColorTemperatureAdjuster(ColorTemperatureFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float temp = lerp(2000.0f, 8000.0f, percent);
            this.filter.setTemperature(temp);
        }
    }

    /**
     * Plain 0..1 mapping onto the tint field and its uniform.
     */
    public static final class TintAdjuster extends Adjuster<TintFilter> {
        public TintAdjuster(TintFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float tint = lerp(0.0f, 1.0f,percent);
            TintFilter  t    = this.filter;
            t.tint = tint;
            t.setFloat(t.tint, t.tintLocation);
        }
    }

    /**
     * Plain 0..1 mapping onto the split field and its uniform.
     */
    public static final class SplitToneAdjuster extends Adjuster<SplitToneFilter> {
        public SplitToneAdjuster(SplitToneFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float split = lerp(0.0f, 1.0f, percent);
            SplitToneFilter  st  = this.filter;
            st.split = split;
            st.setFloat(st.split, st.splitLocation);
        }
    }

    /**
     * Stores a distortion of 0..1 in the field, then queues a DistortUpdateTask for this filter
     * with runOnDraw, so that task runs before the filter's next draw rather than during apply.
     */
    public static final class DistortAdjuster extends Adjuster<DistortFilter> {
        public DistortAdjuster(DistortFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float distort = lerp(0.0f,  1.0f, percent);
            DistortFilter  d    = this.filter;
            d.distortion = distort;
            d.runOnDraw(new DistortUpdateTask(d));
        }
    }

    /**
     * Sets both an edge width and a threshold from the same percentage, with the width raised to
     * at least one texel of the output.
     */
    public static final class EdgeAdjuster extends Adjuster<EdgeFilter> {
        public EdgeAdjuster(EdgeFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float edge = lerp(0.0f, 0.06f,percent);
            EdgeFilter  e  = this.filter;
            // The edge width is kept at least one texel wide.
            float clamped = edge;
            // One texel is 1/outputWidth. While outputWidth is 0, a fixed fallback is used so the
            // texel is not infinite. Example: a width of 1000 gives 0.001, so percent 1 (0.0006)
            // is raised to 0.001 while percent 50 (0.03) is kept.
            float texel = e.outputWidth != 0 ? 1f / (float) e.outputWidth : 0.00048828125f;
            if (clamped < texel) {
                clamped = texel;
            }
            e.edgeWidth = clamped;
            e.setFloat(e.edgeWidth, e.edgeWidthLocation);


            // The threshold range of 0..0.006 is a tenth of the width range and is not clamped;
            // percent 50 gives 0.003.
            float lowThreshold  = lerp(0.0f, 0.006f, percent);
            e.threshold = lowThreshold;
            e.setFloat(lowThreshold,e.thresholdLocation);

        }
    }

    /**
     * Maps onto 0..15, so each percent adds 0.15.
     */
    public static final class SharpenAdjuster extends Adjuster<SharpenFilter> {
        public SharpenAdjuster(SharpenFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float sharpen = lerp(0.0f, 15.0f, percent);
            SharpenFilter  s     = this.filter;
            s.sharpen = sharpen;
            s.setFloat(s.sharpen,s.sharpenLocation);
        }
    }

    /**
     * Maps onto 0..2; percent 50 gives 1.0.
     */
    public static final class ThresholdAdjuster extends Adjuster<ThresholdFilter> {
        public ThresholdAdjuster(ThresholdFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float threshold = lerp(0.0f,2.0f, percent);
            ThresholdFilter  t         = this.filter;
            t.threshold = threshold;
            t.setFloat(threshold,t.thresholdLocation);
        }
    }

    /**
     * Builds all three components from one slider, feeding lerp the percentage, half of it and a
     * third of it.
     */
    public static final class HslAdjuster extends Adjuster<HslFilter> {
        public HslAdjuster(HslFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            // percent / 2 and percent / 3 are integer divisions, so the fraction is dropped before
            // lerp: percent 50 gives {0.5, 0.25, 0.16} and percent 100 gives {1.0, 0.5, 0.33}.
            float[] hsl = {
                    lerp(0.0f, 1.0f, percent),
                    lerp(0.0f, 1.0f, percent / 2),
                    lerp(0.0f, 1.0f, percent / 3)
            };
            HslFilter  h = this.filter;
            h.hsl = hsl;
            h.setFloatVec3(h.hsl,h.hslLocation);
        }
    }

    /**
     * One value in -0.3..0.3 is written to both offsetX and offsetY, so the two offsets are equal
     * after apply. Percent 50 gives 0 to each and percent 100 gives 0.3 to each.
     */
    public static final class PosterizeAdjuster extends Adjuster<PosterizeFilter> {
        public PosterizeAdjuster(PosterizeFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float poster = lerp(-0.3f, 0.3f, percent);
            PosterizeFilter  p   = this.filter;
            p.offsetX = poster;
            p.setFloat(p.offsetX,p.offsetXLocation);
            p.offsetY = poster;
            p.setFloat(p.offsetY,p.offsetYLocation);
        }
    }

    /**
     * Plain 0..1 mapping onto the luminance field and its uniform.
     */
    public static final class LuminanceAdjuster extends Adjuster<LuminanceFilter> {
        public LuminanceAdjuster(LuminanceFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float lum = lerp(0.0f, 1.0f, percent);
            LuminanceFilter  l     = this.filter;
            l.luminance = lum;
            l.setFloat(l.luminance,l.luminanceLocation);
        }
    }

    /**
     * Builds a 4x4 rotation about the z axis (0, 0, 1) from the slider, stores it in
     * rotationMatrix and queues a SetMatrix4Task carrying it with runOnDraw.
     */
    public static final class RotateMatrixAdjuster extends Adjuster<RotateMatrixFilter> {
        public RotateMatrixAdjuster(RotateMatrixFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float[] matrix = new float[16];
            // percent * 360 / 100 is integer arithmetic, so the angle is in whole degrees with the
            // fraction dropped: percent 33 gives 11880 / 100 = 118. Matrix.setRotateM takes
            // degrees and fills all 16 entries of the new array.
            Matrix.setRotateM(matrix, 0, percent * 360 / 100, 0f, 0f, 1f);
            RotateMatrixFilter tr     = this.filter;
            tr.rotationMatrix = matrix;
            tr.runOnDraw(new SetMatrix4Task(tr,tr.matrixLocation,matrix));
        }
    }

    /**
     * Plain 0..1 mapping onto the mix field and its uniform.
     */
    public static final class ColorMixAdjuster extends Adjuster<ColorMixFilter> {
        public ColorMixAdjuster(ColorMixFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float mix = lerp(0.0f, 1.0f, percent);
            ColorMixFilter  cm  = this.filter;
            cm.mix = mix;
            cm.setFloat(cm.mix,cm.mixLocation);
        }
    }

    /**
     * Maps onto -1.2..1.2, with 0 at percent 50 and 0.6 at percent 75.
     */
    public static final class FlashAdjuster extends Adjuster<FlashFilter> {
        public FlashAdjuster(FlashFilter filter) { super(filter); }
        @Override
        public void apply(int percent) {
            float lightening = lerp(-1.2f, 1.2f, percent);
            FlashFilter  f          = this.filter;
            float fd         = lightening;
            f.lightening = fd;
            // The field is updated on every call, but the uniform is sent only once the filter
            // reports initialized; before that, apply only stores the value.
            if (f.initialized) {
                f.setFloat(f.lightening, f.lighteningLocation);
            }
        }
    }



    /**
     * Base of every adjuster: it binds one filter of type T for life and declares apply, which
     * each subclass implements to turn a slider percentage into that filter's parameters.
     */
    public static abstract class Adjuster<T extends GPUImageFilter> {
        public final T filter;

        public Adjuster(T filter) {
            // A null filter is rejected here with an exception, so subclasses can use filter
            // without null checks.
            Intrinsics.checkNotNullParameter(filter, "filter");
            this.filter = filter;
        }

        // Maps a 0..100 percentage linearly onto the range a..b.
        public static float lerp(float a, float b, int t) {
            // t is not clamped, so values outside 0..100 extrapolate: lerp(0, 1, 150) gives 1.5.
            // The int t is promoted to float because b - a is a float, so nothing is truncated.
            // Example: lerp(-4, 4, 25) = -4 + 25*8/100 = -2.
            return a + (t * (b - a)) / 100.0f;
        }

        /**
         * Receives the slider value; each subclass chooses which range 0..100 maps onto and which
         * fields and uniforms of filter it updates.
         */
        public abstract void apply(int progress);
    }

}
