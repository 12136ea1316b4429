/*
 * Fade shader filter whose value is sent in onInitialized and by setFade. setFade also keeps the
 * field for later reinitialisation.
 */
package filters;

/**
 * Fades the image: lifts the blacks and flattens the contrast by fade (0..5, 0 leaves it as it is).
 */
public class FadeFilter extends UniformFilter {
    /**
     * The target is 0.35 + 0.55 * c, which takes black to 0.35 and white to 0.9. It is weighted by
     * fade * 0.2, clamped to 0..1, so fade 2.5 lifts black to 0.175 and anything from 5 up gives
     * the full target.
     */
    static final String SHADER = HEAD
            + "uniform lowp float fade;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.rgb = mix(c.rgb, vec3(0.35) + c.rgb * 0.55, clamp(fade * 0.2, 0.0, 1.0));\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float fade = 0.0f;
    public int fadeLocation;

    public FadeFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        fadeLocation = uniform("fade");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(fade, fadeLocation);
    }

    public void setFade(float fade) {
        this.fade = fade;
        setFloat(fade, fadeLocation);
    }
}
