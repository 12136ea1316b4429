/*
 * Moves red and blue in opposite directions by the warmth uniform, sent in onInitialized.
 */
package filters;

/**
 * Shifts red up and blue down by warmth (-4..4, 0 leaves the image as it is).
 */
public class WarmthFilter extends UniformFilter {
    /**
     * Warmth 4 raises red by 0.16 and lowers blue by 0.16. Green never changes, unlike in
     * TemperatureFilter.
     */
    static final String SHADER = HEAD
            + "uniform lowp float warmth;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.r = clamp(c.r + warmth * 0.04, 0.0, 1.0);\n"
            + "    c.b = clamp(c.b - warmth * 0.04, 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float warmth = 0.0f;
    public int warmthLocation;

    public WarmthFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        warmthLocation = uniform("warmth");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(warmth, warmthLocation);
    }
}
