/*
 * One-uniform shader filter: lens is found in onInit and sent in onInitialized.
 */
package filters;

/**
 * Bends the image around its centre like a wide lens by lens (0 leaves it as it is).
 */
public class LensFilter extends UniformFilter {
    /**
     * Samples at scale 1 - lens * 0.5 * r2 from the centre. The centre never moves, while a corner
     * (r2 = 0.5) with lens 1 reads from 0.75 of its distance, stretching the edges outward.
     */
    static final String SHADER = HEAD
            + "uniform lowp float lens;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 d = textureCoordinate - vec2(0.5);\n"
            + "    highp float r2 = dot(d, d);\n"
            + "    c = texture2D(inputImageTexture, vec2(0.5) + d * (1.0 - lens * 0.5 * r2));\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float lens = 0.0f;
    public int lensLocation;

    public LensFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        lensLocation = uniform("lens");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(lens, lensLocation);
    }
}
