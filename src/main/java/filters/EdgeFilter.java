/*
 * Outline shader filter with two uniforms, looked up in onInit and sent in onInitialized.
 * onOutputSizeChanged only records the width, which the shader itself never receives.
 */
package filters;

/**
 * Draws dark outlines where the brightness changes by more than threshold across edgeWidth.
 */
public class EdgeFilter extends UniformFilter {
    /**
     * Luminance-weighted differences across plus and minus edgeWidth on each axis give a gradient.
     * e is 1 where the gradient length reaches threshold and threshold is at least 0.0001; those
     * pixels turn black with their alpha kept. A threshold of 0 therefore draws no outlines.
     */
    static final String SHADER = HEAD
            + "uniform mediump float edgeWidth;\n"
            + "uniform lowp float threshold;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 w = vec3(0.2125, 0.7154, 0.0721);\n"
            + "    lowp float gx = dot(texture2D(inputImageTexture, textureCoordinate + vec2(edgeWidth, 0.0)).rgb - texture2D(inputImageTexture, textureCoordinate - vec2(edgeWidth, 0.0)).rgb, w);\n"
            + "    lowp float gy = dot(texture2D(inputImageTexture, textureCoordinate + vec2(0.0, edgeWidth)).rgb - texture2D(inputImageTexture, textureCoordinate - vec2(0.0, edgeWidth)).rgb, w);\n"
            + "    lowp float e = step(threshold, length(vec2(gx, gy))) * step(0.0001, threshold);\n"
            + "    c.rgb = c.rgb * (1.0 - e);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    /**
     * The offset is in texture coordinates, not pixels: 0.001 is one pixel on a 1000-pixel-wide
     * output but half a pixel on a 500-wide one.
     */
    public float edgeWidth = 0.001f;
    public int edgeWidthLocation;
    public float threshold = 0.0f;
    public int thresholdLocation;

    public EdgeFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        edgeWidthLocation = uniform("edgeWidth");
        thresholdLocation = uniform("threshold");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(edgeWidth, edgeWidthLocation);
        setFloat(threshold, thresholdLocation);
    }

    /** The output width in pixels, 0 until the renderer reports a size. */
    public int outputWidth;

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        outputWidth = width;
    }
}
