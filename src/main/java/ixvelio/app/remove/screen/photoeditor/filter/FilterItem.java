/*
 * Describes one photo-editor filter. It builds a GPUImage filter from a 1-based type number, keeps
 * the slider range, default and current value, and turns each new value into a whole percent for
 * the adjuster inherited from AdjusterFactory. Construction runs from the short constructor
 * through createFilter and the mask constructor to the full constructor. That constructor hands
 * the filter to the superclass and then pushes the default through setValue. The editor screen
 * reads the item through getId, getIntensity, getDefaultIntensity and getHasSlider, and changes it
 * through applyIntensity.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.graphics.PointF;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import jp.co.cyberagent.android.gpuimage.filter.*;

import adjust.AdjusterFactory;
import filters.*;

public class FilterItem extends AdjusterFactory {
    public final String key;
    public final int titleRes;
    /**
     * Is -1 when the item is built with mask bit 8 set, as it is on the short-constructor path.
     */
    public final int index;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    /**
     * Holds the last value passed to setValue; it starts at defaultValue and is not clamped to the
     * range.
     */
    public float value;
    /**
     * Every constructor path sets this to true, and getHasSlider reports it.
     */
    public boolean initialized;

    // filterType is 1-based
    private static GPUImageFilter createFilter(int filterType) {
        // Subtracting one makes type 1 the first case; 0, negatives and values above 52 reach the
        // default branch and throw NoWhenBranchMatchedException.
        switch (filterType - 1) {
            case 0:
                // Type 1 is a group of three filters applied in list order: contrast at 1.2, then
                // directional Sobel edge detection, then grayscale.
                return new GPUImageFilterGroup(CollectionsKt.listOf(new GPUImageFilter[]{new ContrastFilter(1.2f), new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()}));
            case 1:
                return new GPUImageHazeFilter(0.2f, 0.0f);
            case 2:
                return new ContrastFilter(2.0f);
            case 3:
                return new GammaFilter();
            case 4:
                return new SaturationFilter();
            case 5:
                return new GPUImageExposureFilter(0.3f);
            case 6:
                return new GPUImageGrayscaleFilter();
            case 7:
                return new GPUImageHueFilter(0);
            case 8:
                return new BrightnessFilter();
            case 9:
                return new InvertFilter();
            case 10: {
                // setPixel stores the pixel size and sends it to the shader.
                GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
                filter.setPixel(20.0f);
                return filter;
            }
            case 11:
                return new GPUImageSepiaToneFilter();
            case 12:
                return new SharpnessFilter();
            case 13:
                return new GPUImageSobelEdgeDetectionFilter();
            case 14:
                return new GPUImageThresholdEdgeDetectionFilter();
            case 15:
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case 16:
                return new GPUImageOpacityFilter(0.3f);
            case 17:
                return new GPUImageWhiteBalanceFilter(3000.0f, 10.0f);
            case 18:
                return new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case 19:
                return new LuminanceFilter();
            case 20:
                return new GPUImageSketchFilter();
            case 21:
                return new GPUImageVibranceFilter(2.0f);
            case 22:
                return new GPUImageRGBFilter(69.0f, 69.0f, 69.0f);
            case 23:
                return new GPUImageEmbossFilter();
            case 24:
                return new PosterizeFilter();
            case 25:
                return new GPUImageHighlightShadowFilter(0.5f, 0.5f);
            case 26:
                return new GPUImageSolarizeFilter();
            case 27:
                return new GPUImageTransformFilter();
            case 28:
                return new GPUImageZoomBlurFilter();
            case 29:
                return new GPUImageHalftoneFilter();
            case 30:
                return new GPUImageSwirlFilter();
            case 31:
                return new GPUImageLaplacianFilter();
            case 32:
                return new GPUImageGlassSphereFilter();
            case 33:
                return new GPUImageFalseColorFilter();
            case 34:
                return new GPUImageToonFilter();
            case 35:
                return new GPUImageSmoothToonFilter();
            case 36:
                return new GPUImageKuwaharaFilter();
            case 37:
                return new GPUImageDilationFilter();
            case 38:
                return new GPUImageRGBDilationFilter();
            case 39:
                return new GPUImageCrosshatchFilter();
            case 40:
                return new GPUImageGaussianBlurFilter();
            case 41:
                return new GPUImageBilateralBlurFilter(50.0f);
            case 42:
                return new GPUImageCGAColorspaceFilter();
            case 43:
                return new GPUImageBulgeDistortionFilter();
            case 44:
                return new GPUImageNonMaximumSuppressionFilter();
            case 45:
                return new GPUImageSphereRefractionFilter();
            case 46:
                return new GPUImageWeakPixelInclusionFilter();
            case 47:
                return new LevelsFilter();
            case 48:
                return new ConvolutionFilter();
            case 49:
                return new GPUImageLuminanceThresholdFilter(0);
            case 50:
                return new GPUImageColorBalanceFilter();
            case 51:
                return new GPUImageBoxBlurFilter();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public FilterItem(String key, int titleRes, int filterId, float defaultValue) {
        // Mask 56 is 0x38, so bits 8 and 0x20 are set and 0x40 is clear: index becomes -1, the
        // range is 0 to 100 and defaultValue is kept. For example, filterId 3 gives a
        // ContrastFilter at 2.0 with that range.
        this(key, createFilter(filterId), titleRes, 0, defaultValue, 56);
    }

    /**
     * Every other constructor ends here; minValue and maxValue must differ, because setValue
     * divides by their difference.
     */
    public FilterItem(String key, GPUImageFilter filter, int titleRes, int index, float minValue, float maxValue, float defaultValue) {
        super(filter);
        this.key = key;
        this.titleRes = titleRes;
        this.index = index;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.initialized = true;
        this.value = defaultValue;
        // Applying the default at construction makes the inherited adjuster, when one exists,
        // start at the matching percent.
        setValue(value);
    }

    // Set bits of defaultsMask replace index, maximum and default value with their defaults.
    public FilterItem(String key, GPUImageFilter filter, int titleRes, int index, float defaultValue, int defaultsMask) {
        // Only bits 8, 0x20 and 0x40 are read, and minValue is always 0 on this path; for example,
        // mask 0x20 with defaultValue 5 keeps the index, gives range 0 to 100 and default 5.
        this(key, filter, titleRes, (defaultsMask & 8) != 0 ? -1 : index, 0.0f, (defaultsMask & 0x20) != 0 ? 100.0f : 0.0f, (defaultsMask & 0x40) != 0 ? 69.0f : defaultValue);
    }

    /**
     * Converts value to a whole percent of the range and passes it to the inherited adjuster;
     * values outside the range give percents below 0 or above 100, since nothing clamps them.
     */
    public final void setValue(float value) {
        this.value = value;
        float range = maxValue - minValue;
        float progress = value - minValue;
        // With range 0 to 100, value 42.7 gives percent 0.427 and progress 42, because the int
        // cast truncates toward zero; with range -1 to 1, value 0 gives 0.5 and progress 50.
        float percent = progress / range;
        int adjusterProgress = (int) (percent * 100);
        // With no adjuster the value is still stored, so getIntensity reflects it.
        if (adjuster != null) {
            adjuster.apply(adjusterProgress);
        }
    }

    /** The names the editor screen reads: id is key, intensity is value, hasSlider is initialized. */
    public final String getId() {
        return this.key;
    }

    public final float getIntensity() {
        return this.value;
    }

    public final float getDefaultIntensity() {
        return this.defaultValue;
    }

    public final boolean getHasSlider() {
        return this.initialized;
    }

    /**
     * Alias for setValue, so changing the intensity also updates the adjuster.
     */
    public final void applyIntensity(float intensity) {
        setValue(intensity);
    }
}
