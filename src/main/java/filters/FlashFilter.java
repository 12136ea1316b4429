/*
 * Flash shader filter with one uniform found in onInit. onInitialized marks the filter initialized
 * and then sends the stored value.
 */
package filters;

/**
 * Lights the dark areas as a flash would by lightening (-1.2..1.2, 0 leaves the image as it is).
 */
public class FlashFilter extends UniformFilter {
    /**
     * The lift is lightening * (1 - lum) * 0.3, largest in the shadows. At 1.2, black gains 0.36,
     * mid grey 0.18 and white nothing. Negative values darken the shadows instead.
     */
    static final String SHADER = HEAD
            + "uniform lowp float lightening;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    c.rgb = clamp(c.rgb + vec3(lightening * (1.0 - lum) * 0.3), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float lightening = 0.0f;
    public int lighteningLocation;

    public FlashFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        lighteningLocation = uniform("lightening");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Set before the send; nothing in this class clears it again.
        initialized = true;
        setFloat(lightening, lighteningLocation);
    }

    /** Set once the GL program exists; the flash adjuster pushes its uniform only then. */
    public boolean initialized;
}
