/*
 * Blends a luminance-driven blue-to-orange tone into the image by the split uniform, which is sent
 * in onInitialized.
 */
package filters;

/**
 * Tints the shadows blue and the highlights orange by split (0 leaves the image as it is).
 */
public class SplitToneFilter extends UniformFilter {
    /**
     * The tone runs from blue (0.1, 0.2, 0.45) at black to orange (1.0, 0.6, 0.2) at white. At
     * split 1 a pixel keeps 70% of its colour plus 30% of the tone, so black becomes (0.03, 0.06,
     * 0.135). For split in 0..1, results stay within 0..1 without a clamp.
     */
    static final String SHADER = HEAD
            + "uniform lowp float split;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    lowp vec3 tone = mix(vec3(0.1, 0.2, 0.45), vec3(1.0, 0.6, 0.2), lum);\n"
            + "    c.rgb = mix(c.rgb, c.rgb * 0.7 + tone * 0.3, split);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float split = 0.0f;
    public int splitLocation;

    public SplitToneFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        splitLocation = uniform("split");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(split, splitLocation);
    }
}
