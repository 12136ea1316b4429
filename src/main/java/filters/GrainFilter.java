/*
 * Grain shader filter whose strength is sent in onInitialized and by setGrain. setGrain also
 * stores the strength for later reinitialisation.
 */
package filters;

/**
 * Adds film grain, a fixed noise pattern scaled by grain (0..4, 0 leaves the image as it is).
 */
public class GrainFilter extends UniformFilter {
    /**
     * The noise n comes from a hash of the texture coordinate and lies in -0.5..0.5. It is the
     * same for a given coordinate on every frame. At grain 4, each channel moves by at most 0.5 *
     * 4 * 0.06 = 0.12.
     */
    static final String SHADER = HEAD
            + "uniform lowp float grain;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float n = fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5;\n"
            + "    c.rgb = clamp(c.rgb + vec3(n * grain * 0.06), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float grain = 0.0f;
    public int grainLocation;

    public GrainFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        grainLocation = uniform("grain");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(grain, grainLocation);
    }

    public void setGrain(float grain) {
        this.grain = grain;
        setFloat(grain, grainLocation);
    }
}
