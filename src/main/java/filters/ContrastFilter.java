/*
 * Contrast shader filter whose value can be given at construction. The field is sent in
 * onInitialized, so the constructor value takes effect once GL setup runs.
 */
package filters;

/**
 * Scales each channel around mid grey by contrast (1 leaves the image as it is).
 */
public class ContrastFilter extends UniformFilter {
    /**
     * Contrast 1.1 maps 0.8 to (0.8 - 0.5) * 1.1 + 0.5 = 0.83. Mid grey 0.5 never moves, and
     * contrast 0 turns every pixel grey.
     */
    static final String SHADER = HEAD
            + "uniform lowp float contrast;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.rgb = clamp((c.rgb - vec3(0.5)) * contrast + vec3(0.5), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float contrast = 1.0f;
    public int contrastLocation;

    public ContrastFilter() {
        this(1.0f);
    }

    public ContrastFilter(float contrast) {
        super(SHADER);
        this.contrast = contrast;
    }

    @Override
    public void onInit() {
        super.onInit();
        contrastLocation = uniform("contrast");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(contrast, contrastLocation);
    }
}
