/*
 * Adjusts only the green channel by the tint uniform, sent in onInitialized.
 */
package filters;

/**
 * Shifts green against magenta by tint (0..1, 0.5 leaves the image as it is).
 */
public class TintFilter extends UniformFilter {
    /**
     * Tint 0 adds 0.1 to green and tint 1 subtracts 0.1, which leaves a magenta cast. Green is
     * clamped to 0..1.
     */
    static final String SHADER = HEAD
            + "uniform lowp float tint;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.g = clamp(c.g + (0.5 - tint) * 0.2, 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float tint = 0.5f;
    public int tintLocation;

    public TintFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        tintLocation = uniform("tint");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(tint, tintLocation);
    }
}
