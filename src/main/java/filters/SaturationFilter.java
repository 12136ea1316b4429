/*
 * Interpolates each pixel between its luminance grey and its own colour by the saturation field,
 * which is sent as a uniform once the program exists.
 */
package filters;

/**
 * Mixes each pixel between its grey value and itself (saturation 1 leaves it as it is).
 */
public class SaturationFilter extends UniformFilter {
    /**
     * Values above 1 extrapolate. For example, c = (0.8, 0.4, 0.2) has lum ≈ 0.47, so saturation 2
     * gives about (1.13, 0.33, −0.07), which is clamped to (1, 0.33, 0). Saturation 0 gives grey
     * 0.47 on every channel.
     */
    static final String SHADER = HEAD
            + "uniform lowp float saturation;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    c.rgb = clamp(mix(vec3(lum), c.rgb, saturation), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float saturation = 1.0f;
    public int saturationLocation;

    public SaturationFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        saturationLocation = uniform("saturation");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(saturation, saturationLocation);
    }
}
