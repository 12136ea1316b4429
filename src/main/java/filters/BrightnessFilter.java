/*
 * Single-uniform shader filter: onInit looks up the brightness location and onInitialized sends
 * the field, so a value stored before GL setup reaches the shader.
 */
package filters;

/**
 * Adds brightness (-0.6..0.6, 0 leaves the image as it is) to every channel.
 */
public class BrightnessFilter extends UniformFilter {
    /**
     * Adds the same offset to red, green and blue, then clamps, so brightness 0.3 turns 0.8 into
     * 1.0 and 0.5 into 0.8.
     */
    static final String SHADER = HEAD
            + "uniform lowp float brightness;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.rgb = clamp(c.rgb + vec3(brightness), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float brightness = 0.0f;
    public int brightnessLocation;

    public BrightnessFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        brightnessLocation = uniform("brightness");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(brightness, brightnessLocation);
    }
}
