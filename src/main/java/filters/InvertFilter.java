/*
 * Inversion shader filter whose strength is sent in onInitialized and by setStrength. setStrength
 * also keeps the value for reinitialisation.
 */
package filters;

/**
 * Mixes the image toward its negative by strength (0 leaves it as it is, 1 inverts it).
 */
public class InvertFilter extends UniformFilter {
    /**
     * Not clamped. Strength 0.5 sends every channel to 0.5, since the average of c and 1 - c is
     * always 0.5, which gives a flat grey image.
     */
    static final String SHADER = HEAD
            + "uniform lowp float strength;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.rgb = mix(c.rgb, vec3(1.0) - c.rgb, strength);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float strength = 0.0f;
    public int strengthLocation;

    public InvertFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        strengthLocation = uniform("strength");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(strength, strengthLocation);
    }

    public void setStrength(float strength) {
        this.strength = strength;
        setFloat(strength, strengthLocation);
    }
}
