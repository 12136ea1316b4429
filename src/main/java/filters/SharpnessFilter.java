/*
 * Same four-neighbour sharpening as SharpenFilter, but with sharpness scaled by 0.25. onInit finds
 * the sharpness and texel-size uniforms, onInitialized sends their fields, and onOutputSizeChanged
 * refreshes the texel size for each new output size.
 */
package filters;

/**
 * Sharpens by adding the difference to the four neighbours, weighted by sharpness (0..3).
 */
public class SharpnessFilter extends UniformFilter {
    /**
     * At sharpness 3 the weight is 0.75, the same maximum SharpenFilter reaches at 15. Example: a
     * centre of 0.6 with neighbours summing 2.0 gives an edge term of 0.4, so sharpness 1 yields
     * 0.6 + 0.1 = 0.7.
     */
    static final String SHADER = HEAD
            + "uniform lowp float sharpness;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 n = texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelHeight)).rgb;\n"
            + "    n += texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texelHeight)).rgb;\n"
            + "    n += texture2D(inputImageTexture, textureCoordinate + vec2(texelWidth, 0.0)).rgb;\n"
            + "    n += texture2D(inputImageTexture, textureCoordinate - vec2(texelWidth, 0.0)).rgb;\n"
            + "    c.rgb = clamp(c.rgb + (c.rgb * 4.0 - n) * sharpness * 0.25, 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float sharpness = 0.0f;
    public int sharpnessLocation;
    public float texelWidth;
    public float texelHeight;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public SharpnessFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        sharpnessLocation = uniform("sharpness");
        texelWidthLocation = uniform("texelWidth");
        texelHeightLocation = uniform("texelHeight");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(sharpness, sharpnessLocation);
        setFloat(texelWidth, texelWidthLocation);
        // A zero texel size makes all four neighbour samples equal the centre, so nothing sharpens
        // until onOutputSizeChanged has run.
        setFloat(texelHeight, texelHeightLocation);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Recomputed on every resize: for a 720 px wide output the step is 1/720 ≈ 0.00139. If the
        // program is not yet initialized, only the field changes here.
        texelWidth = 1.0f / width;
        texelHeight = 1.0f / height;
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }
}
