/*
 * Highlight shader filter with two uniforms, looked up in onInit and sent in onInitialized. Both
 * must be set, because highlightMix 0 hides any highlight value.
 */
package filters;

/**
 * Lifts or lowers the bright areas by highlight (0.5 leaves them), blended in by highlightMix.
 */
public class HighlightFilter extends UniformFilter {
    /**
     * The weight h is 0 up to luminance 0.5 and rises smoothly to 1 at white, so shadows never
     * change. With highlight 1 and mix 1, it adds 0.25 at luminance 0.75 (h = 0.5) and 0.5 at
     * white, before clamping.
     */
    static final String SHADER = HEAD
            + "uniform lowp float highlight;\n"
            + "uniform lowp float highlightMix;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    lowp float h = smoothstep(0.5, 1.0, lum);\n"
            + "    lowp vec3 lifted = clamp(c.rgb + vec3((highlight - 0.5) * h), 0.0, 1.0);\n"
            + "    c.rgb = mix(c.rgb, lifted, highlightMix);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float highlight = 0.5f;
    public int highlightLocation;
    public float highlightMix = 0.0f;
    public int highlightMixLocation;

    public HighlightFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        highlightLocation = uniform("highlight");
        highlightMixLocation = uniform("highlightMix");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(highlight, highlightLocation);
        setFloat(highlightMix, highlightMixLocation);
    }
}
