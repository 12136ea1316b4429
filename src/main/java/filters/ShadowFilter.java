/*
 * Brightens or darkens dark pixels by the shadow uniform and fades the effect out as luminance
 * rises; onInitialized pushes the field.
 */
package filters;

/**
 * Lifts or lowers the dark areas by shadow (0.5 leaves them as they are).
 */
public class ShadowFilter extends UniformFilter {
    /**
     * s is 1 for black and 0 from luminance 0.5 up, so only dark tones change. Shadow 1 adds 0.5
     * to a black pixel, shadow 0 subtracts 0.5, and the result is clamped to 0..1.
     */
    static final String SHADER = HEAD
            + "uniform lowp float shadow;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    lowp float s = 1.0 - smoothstep(0.0, 0.5, lum);\n"
            + "    c.rgb = clamp(c.rgb + vec3((shadow - 0.5) * s), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float shadow = 0.5f;
    public int shadowLocation;

    public ShadowFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        shadowLocation = uniform("shadow");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(shadow, shadowLocation);
    }
}
