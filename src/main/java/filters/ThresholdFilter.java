/*
 * Replaces pixels with black or white by luminance, controlled by the threshold uniform sent in
 * onInitialized.
 */
package filters;

/**
 * Mixes in a black and white threshold image; pixels brighter than threshold / 2 turn white.
 */
public class ThresholdFilter extends UniformFilter {
    /**
     * Threshold 0.6 puts the cut at luminance 0.3, so a pixel at 0.47 turns white. The second step
     * switches fully between the original and black-and-white. Any threshold below 0.001,
     * including the default 0, leaves the image untouched.
     */
    static final String SHADER = HEAD
            + "uniform lowp float threshold;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    lowp float t = step(threshold * 0.5, lum);\n"
            + "    c.rgb = mix(c.rgb, vec3(t), step(0.001, threshold));\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float threshold = 0.0f;
    public int thresholdLocation;

    public ThresholdFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        thresholdLocation = uniform("threshold");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(threshold, thresholdLocation);
    }
}
