/*
 * Mid-tone shader filter with one uniform, looked up in onInit and sent in onInitialized.
 */
package filters;

/**
 * Moves the mid tones by level (0..1, 0.5 leaves them as they are).
 */
public class LevelsFilter extends UniformFilter {
    /**
     * The exponent is 1.5 - level, and black and white stay fixed. Level 0 darkens, taking 0.5 to
     * about 0.35. Level 1 brightens, taking 0.25 to 0.5.
     */
    static final String SHADER = HEAD
            + "uniform lowp float level;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.rgb = pow(c.rgb, vec3(mix(1.5, 0.5, level)));\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float level = 0.5f;
    public int levelLocation;

    public LevelsFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        levelLocation = uniform("level");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(level, levelLocation);
    }
}
