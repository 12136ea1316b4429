/*
 * Power-curve shader filter with a single uniform, looked up in onInit and sent in onInitialized.
 */
package filters;

/**
 * Raises each channel to the power gamma (1 leaves the image as it is).
 */
public class GammaFilter extends UniformFilter {
    /**
     * The exponent is floored at 0.01, so gamma 0 or below acts as 0.01. Gamma 2 maps 0.5 to 0.25,
     * and gamma 0.5 maps it to about 0.71.
     */
    static final String SHADER = HEAD
            + "uniform lowp float gamma;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.rgb = pow(c.rgb, vec3(max(gamma, 0.01)));\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float gamma = 1.0f;
    public int gammaLocation;

    public GammaFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        gammaLocation = uniform("gamma");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(gamma, gammaLocation);
    }
}
