/*
 * Turns the image about its centre by the angle uniform: onInit finds the uniform, and
 * onInitialized sends the angle field once the program exists.
 */
package filters;

/**
 * Rotates the image about its centre by angle (radians); corners outside the image turn black.
 */
public class RotationFilter extends UniformFilter {
    /**
     * The sampling point is rotated about (0.5, 0.5). For angle π/2, d = (0.5, 0) at the right
     * edge maps to uv = (0.5, 1.0). The step product is 1 only inside 0..1 on both axes, so rgb is
     * zeroed elsewhere while alpha is kept.
     */
    static final String SHADER = HEAD
            + "uniform lowp float angle;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 d = textureCoordinate - vec2(0.5);\n"
            + "    highp float s = sin(angle);\n"
            + "    highp float k = cos(angle);\n"
            + "    highp vec2 uv = vec2(0.5) + vec2(d.x * k - d.y * s, d.x * s + d.y * k);\n"
            + "    c = texture2D(inputImageTexture, uv);\n"
            + "    c.rgb *= step(0.0, uv.x) * step(uv.x, 1.0) * step(0.0, uv.y) * step(uv.y, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float angle = 0.0f;
    public int angleLocation;

    public RotationFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        angleLocation = uniform("angle");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(angle, angleLocation);
    }
}
