/*
 * One-uniform shader filter, the last stage of DepthBlendFilter. blendMode is looked up in onInit
 * and sent in onInitialized.
 */
package filters;

/**
 * Mixes the image toward its grey values by blendMode, a washed-out blend.
 */
public class FadeBlendFilter extends UniformFilter {
    /**
     * The grey mix weight is blendMode * 0.4 and is not clamped. blendMode 1 moves 40% of the way
     * to grey, 2.5 reaches full grey, and larger values push past it.
     */
    static final String SHADER = HEAD
            + "uniform lowp float blendMode;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    c.rgb = mix(c.rgb, vec3(lum), blendMode * 0.4);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float blendMode = 0.0f;
    public int blendModeLocation;

    public FadeBlendFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        blendModeLocation = uniform("blendMode");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(blendMode, blendModeLocation);
    }
}
