/*
 * One-uniform shader filter whose Java field mix is sent to the shader uniform named mixAmount.
 * That location is looked up in onInit and set in onInitialized.
 */
package filters;

/**
 * Mixes the image toward its sepia tone by mix (0 leaves it as it is).
 */
public class ColorMixFilter extends UniformFilter {
    /**
     * A sepia sum can exceed 1 (white gives 0.393 + 0.769 + 0.189 = 1.351 for red), hence the
     * clamp before mixing. A mix of 0.5 lands halfway between the image and its sepia tone.
     */
    static final String SHADER = HEAD
            + "uniform lowp float mixAmount;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 sepia = vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131)));\n"
            + "    c.rgb = mix(c.rgb, clamp(sepia, 0.0, 1.0), mixAmount);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float mix = 0.0f;
    public int mixLocation;

    public ColorMixFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mixLocation = uniform("mixAmount");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(mix, mixLocation);
    }
}
