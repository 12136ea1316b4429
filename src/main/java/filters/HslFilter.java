/*
 * Hue, saturation and lightness shader filter driven by one three-float array. The array is looked
 * up as a vec3 in onInit and sent whole in onInitialized.
 */
package filters;

/**
 * Shifts hue (hsl x, 0..1 of a turn) and scales saturation and lightness (hsl y and z, 0.5 leaves them).
 */
public class HslFilter extends UniformFilter {
    /**
     * Splits each pixel into a luma and two chroma values and rotates the chroma by hsl.x turns.
     * It scales the chroma by hsl.y * 2 and the luma by hsl.z * 2, then converts back and clamps.
     * hsl.x 0.5 negates the chroma, giving the opposite hue, and hsl.y 0 gives grey.
     */
    static final String SHADER = HEAD
            + "uniform lowp vec3 hsl;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float y = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    lowp float i = dot(c.rgb, vec3(0.596, -0.274, -0.322));\n"
            + "    lowp float q = dot(c.rgb, vec3(0.211, -0.523, 0.312));\n"
            + "    highp float a = hsl.x * 6.2831853;\n"
            + "    lowp float i2 = (i * cos(a) - q * sin(a)) * hsl.y * 2.0;\n"
            + "    lowp float q2 = (i * sin(a) + q * cos(a)) * hsl.y * 2.0;\n"
            + "    y = y * hsl.z * 2.0;\n"
            + "    c.rgb = clamp(vec3(y + 0.956 * i2 + 0.621 * q2, y - 0.272 * i2 - 0.647 * q2, y - 1.106 * i2 + 1.703 * q2), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float[] hsl = new float[]{0.0f, 0.5f, 0.5f};
    public int hslLocation;

    public HslFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        hslLocation = uniform("hsl");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloatVec3(hsl, hslLocation);
    }
}
